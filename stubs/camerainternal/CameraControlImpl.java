// Stand-in for CameraX's Camera2CameraControlImpl: there is no camera here; it only keeps the
// executor camera work runs on and counts session updates.
package camerainternal;

import java.util.concurrent.Executor;

/** Camera control: runs its tasks on the camera executor. */
public class CameraControlImpl {
    public final Executor cameraExecutor;
    public int sessionUpdates;

    public CameraControlImpl(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }

    /** Would push the current session configuration to the camera. */
    public void updateSessionConfig() {
        sessionUpdates++;
    }
}
