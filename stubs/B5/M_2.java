// Stand-in for a Firebase component holder (Firebase components are not on the class path).
package B5;

/** Holds a component once its deferred provider delivers it (a; null until then). */
public final class M_2 {
    public volatile Object a;
}
