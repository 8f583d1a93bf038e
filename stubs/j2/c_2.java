// Stand-in for the Facebook SDK (the SDK is not available here): app events' background start.
package j2;

/** a() starts app events' background work; nothing without the SDK. */
public final class c_2 {
    private c_2() {
    }

    public static void a() {
    }
}
