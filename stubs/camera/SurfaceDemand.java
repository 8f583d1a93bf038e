// Stand-in for CameraX's SurfaceRequest (CameraX is not on the class path).
package camera;

import java.util.concurrent.Executor;

/** A camera's request for a surface to draw its preview on. */
public final class SurfaceDemand {
    /** Told of the transformation info of the frames (rotation, crop). */
    public interface InfoListener {
        void onInfo(Object info);
    }

    /** The camera asking (a shared.CameraHandle). */
    public final Object camera;
    /** Whether only a TextureView can take the frames. */
    public final boolean textureRequired;
    private Object info;
    private Executor infoExecutor;
    private InfoListener infoListener;

    public SurfaceDemand(Object camera, boolean textureRequired) {
        this.camera = camera;
        this.textureRequired = textureRequired;
    }

    /** Sets the listener of transformation info; it is told the latest info at once if there is one. */
    public void setInfoListener(Executor executor, InfoListener listener) {
        Object current;
        synchronized (this) {
            infoExecutor = executor;
            infoListener = listener;
            current = info;
        }
        if (current != null) {
            executor.execute(() -> listener.onInfo(current));
        }
    }
}
