// Stand-in for CameraX (card scanner camera): the camera runtime (CameraX); no camera library is present, so it holds
// only its executor and the future of its start.
package camera;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The camera runtime: where its start-up runs and when it has started. */
public final class CameraRuntime {
    public final Executor executor;
    public final CompletableFuture<Object> initFuture = new CompletableFuture<>();
    public volatile long initStartedAt;

    public CameraRuntime(Executor executor) {
        this.executor = executor;
    }
}
