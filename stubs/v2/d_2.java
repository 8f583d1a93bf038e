// Stand-in for the Facebook SDK (the SDK is not available here): its error report handler.
package v2;

import java.util.concurrent.atomic.AtomicBoolean;

/** a() sends stored error reports; b marks the watcher started, a.b() starts it. None without the SDK. */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private d_2() {
    }

    public static void a() {
    }

    public void b() {
    }
}
