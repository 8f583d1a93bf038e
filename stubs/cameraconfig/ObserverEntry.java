// Stand-in for CameraX's observer wrapper of a state observable (CameraX is not on the class path).
package cameraconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import previewview.StreamStateObserver;

/** One observer of the camera state with the executor it is told on; inactive entries stay silent. */
public final class ObserverEntry {
    public final AtomicBoolean active = new AtomicBoolean(true);
    private final Executor executor;
    private final StreamStateObserver observer;

    public ObserverEntry(Executor executor, StreamStateObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    /** Tells the observer of state, unless the entry was turned off meanwhile. */
    public void update(Object state) {
        if (!active.get()) {
            return;
        }
        executor.execute(() -> {
            if (active.get()) {
                observer.onNewData(state);
            }
        });
    }
}
