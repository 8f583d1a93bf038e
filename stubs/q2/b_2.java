// Stand-in for the Facebook SDK (the SDK is not available here): its integrity check switches.
package q2;

/** b: the check was set up; c: the sample is enabled for this app. */
public final class b_2 {
    public static volatile boolean b;
    public static volatile boolean c;

    private b_2() {
    }
}
