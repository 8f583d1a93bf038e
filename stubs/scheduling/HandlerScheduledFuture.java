// Stand-in for CameraX's handler-scheduled future: only the completer it hands its result to.
package scheduling;

import java.util.concurrent.atomic.AtomicReference;

import completion.ResultCompleter;

/** A task scheduled on a handler; its result goes to the attached completer. */
public final class HandlerScheduledFuture<V> {
    public final AtomicReference<ResultCompleter<V>> completerReference = new AtomicReference<>();

    /** Detaches the completer, so a cancelled task delivers no result. */
    public void cancelScheduled() {
        completerReference.set(null);
    }
}
