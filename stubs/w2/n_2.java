// Stand-in for the Facebook SDK (the SDK is not available here): its ANR watcher, which has nothing to watch without the SDK.
package w2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ANR watcher: its callbacks, and d() starts watching. */
public final class n_2 {
    public static final List<Object> e = new CopyOnWriteArrayList<>();

    private n_2() {
    }

    /** Fetches the app's settings from the server; nothing can be fetched without the SDK. */
    public static void h(String appId, boolean force) {
    }

    /** Starts watching; without the SDK there is nothing to report to, so it does nothing. */
    public static void d() {
    }
}
