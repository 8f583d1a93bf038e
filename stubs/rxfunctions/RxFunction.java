// Stand-in for Firebase In-App Messaging: the RxJava 2 Function it bundles.
package rxfunctions;

/** Maps one value to another. */
public interface RxFunction {
    Object apply(Object value) throws Exception;
}
