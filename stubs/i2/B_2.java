// Stand-in for the Facebook SDK (the SDK is not available here): its settings.
package i2;

/** SDK settings. */
public final class B_2 {
    private B_2() {
    }

    /** Whether the SDK may collect data: never without the SDK. */
    public static boolean c() {
        return false;
    }
}
