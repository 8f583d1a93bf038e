// Stand-in for the Facebook SDK (the SDK is not available here): the advertiser-id reporter.
package k2;

/** Reports the advertiser id once (a.c()); b is set after it ran. */
public final class a_2 {
    public static final a_2 a = new a_2();
    public static volatile boolean b;

    private a_2() {
    }

    /** Reports the id; nothing is sent without the SDK. */
    public void c() {
    }
}
