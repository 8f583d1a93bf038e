// Stand-in for the Facebook SDK (the SDK is not available here): the app events logger's settings.
package g1;

import j2.k_2;

/** s1() tells when events are flushed. */
public final class i {
    private static volatile k_2 flushBehavior = k_2.AUTO;

    private i() {
    }

    public static k_2 s1() {
        return flushBehavior;
    }
}
