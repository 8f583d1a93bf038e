// Stand-in for CameraX's Preview use case (CameraX is not on the class path).
package camera;

import cameraconfig.PreviewOptions;
import java.util.concurrent.Executor;

/** The preview use case, built from its options; surface requests go out on its executor. */
public final class PreviewCase {
    /** Runs on the main thread. */
    public static final Executor DEFAULT_EXECUTOR = CameraExecutors.mainExecutor();

    public final PreviewOptions options;
    public Executor executor;

    public PreviewCase(PreviewOptions options) {
        this.options = options;
    }
}
