// Stand-in for the Facebook SDK (the SDK is not available here): the app events queue.
package j2;

/** The events waiting to be sent (a), the scheduled flush (c), and d() to flush now. */
public final class i {
    public static volatile f_2 a = new f_2(0);
    public static volatile Object c;

    private i() {
    }

    /** Flushes the waiting events; without the SDK nothing is sent. */
    public static void d(o_2 reason) {
    }
}
