// Stand-in for the Facebook SDK (the SDK is not available here): its purchase activity watcher.
package p2;

/** a.d() logs the purchases made since the last check; nothing without the SDK. */
public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    public void d() {
    }
}
