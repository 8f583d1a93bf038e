// Stand-in for Firebase transport (Firebase is not on the class path).
package eventstore;

/** Work done on the open event database. */
public interface DatabaseFunction {
    Object apply(Object database);
}
