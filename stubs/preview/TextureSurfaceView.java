// Stand-in for CameraX (card scanner camera): the TextureView preview.
package preview;

import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A preview drawn on a texture, fed through its surface request. */
public final class TextureSurfaceView {
    public final SurfaceRequest surfaceRequest = new SurfaceRequest();

    /** The camera's request for a surface to draw on. */
    public static final class SurfaceRequest {
        private Surface surface;
        private Executor executor;
        private Consumer<Object> releaseListener;

        public synchronized void provideSurface(Surface surface, Executor executor, Consumer<Object> releaseListener) {
            this.surface = surface;
            this.executor = executor;
            this.releaseListener = releaseListener;
        }

        /** The camera is done with the surface: tells its release listener. */
        public synchronized void release() {
            if (surface != null) {
                Surface released = surface;
                Consumer<Object> listener = releaseListener;
                surface = null;
                executor.execute(() -> listener.accept(released));
            }
        }

        @Override
        public synchronized String toString() {
            return "SurfaceRequest{surface=" + surface + "}";
        }
    }
}
