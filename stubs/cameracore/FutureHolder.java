// Stand-in for a CameraX object that keeps the future of its pending work (CameraX is not on the class path).
package cameracore;

import java.util.concurrent.Future;

/** Holds the future of pending camera work, so it can be cancelled. */
public class FutureHolder {
    public final Future<?> future;

    public FutureHolder(Future<?> future) {
        this.future = future;
    }
}
