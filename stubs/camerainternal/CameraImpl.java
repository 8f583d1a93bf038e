// Stand-in for CameraX's Camera2CameraImpl: there is no camera here, so opening never succeeds.
package camerainternal;

/** A camera: its open state (2 = waiting to reopen) and whether it resumes when it may. */
public class CameraImpl {
    public boolean activeResumingMode;
    public int state;
    public int openAttempts;

    /** Would try to open the camera now; no camera exists here, so the state stays as it is. */
    public void tryForceOpen(boolean fromScheduledCameraReopen) {
        openAttempts++;
    }

    /** Would try to open the camera if it is free; no camera exists here, so the state stays as it is. */
    public void tryOpen(boolean fromScheduledCameraReopen) {
        openAttempts++;
    }
}
