// Stand-in for a CameraX camera control (focus/torch kind): only the state the control task reads.
package tasks;

import camerainternal.CameraControlImpl;
import completers.FutureCompleter;

/** A camera control that is active or not, with a pending update and a pending completer. */
public class InteropCameraControl {
    public boolean active;
    public boolean pendingUpdate;
    public final CameraControlImpl controlImpl;
    public FutureCompleter completer;

    public InteropCameraControl(CameraControlImpl controlImpl) {
        this.controlImpl = controlImpl;
    }
}
