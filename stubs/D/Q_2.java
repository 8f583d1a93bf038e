// Stand-in for CameraX's MutableOptionsBundle (CameraX is not on the class path): capture options that can be set.
package D;

/** Capture options that can be added to. */
public final class Q_2 extends T_2 {
    /** An empty set of options. */
    public static Q_2 b() {
        return new Q_2();
    }

    /** Sets the option under key to value. */
    public void j(Object key, Object value) {
        options.put(key, value);
    }
}
