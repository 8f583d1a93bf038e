// Stand-in for the Places SDK's call manager (the Places SDK is not served here).
package app.placesapi;

import java.util.ArrayList;
import java.util.List;

/** Keeps the calls a client has queued; b is the queue. */
public final class PlacesApiManager {
    public final Queue b = new Queue();

    /** The calls queued, with their priority. */
    public static final class Queue {
        public final List<Object> calls = new ArrayList<>();

        /** Queues a call; without the SDK nothing dispatches it. */
        public synchronized void d(int priority, Object call) {
            calls.add(call);
        }
    }
}
