// Stand-in for the Facebook SDK (the SDK is not available here): the callbacks waiting for fetched app settings.
package w2;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/** The waiting callbacks (b) and whether they are being run (c). */
public final class q_2 {
    public static final Queue<p_2> b = new ConcurrentLinkedQueue<>();
    public static final AtomicBoolean c = new AtomicBoolean(false);

    private q_2() {
    }
}
