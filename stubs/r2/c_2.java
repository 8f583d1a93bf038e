// Stand-in for the Facebook SDK (the SDK is not available here): app events' session tracker.
package r2;

/** The current session (f), restored once from storage. */
public final class c_2 {
    public static volatile pb.g_2 f;

    private c_2() {
    }
}
