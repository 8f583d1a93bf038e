// Stand-in for CameraX's capture request processor (CameraX is not on the class path).
package camera;

import java.util.ArrayDeque;

/** Sends capture requests to its sink one at a time; fields are guarded by lock. */
public final class RequestProcessor {
    public final Object lock = new Object();
    public final RequestSink sink;
    private final ArrayDeque<PendingRequest> queue = new ArrayDeque<>();
    public boolean closed;
    public boolean processing;
    public PendingRequest pendingRequest;

    public RequestProcessor(RequestSink sink) {
        this.sink = sink;
    }

    /** Takes the next queued request as the pending one, unless one is being processed. */
    public void processNext() {
        synchronized (lock) {
            if (closed || processing) {
                return;
            }
            pendingRequest = queue.poll();
        }
    }
}
