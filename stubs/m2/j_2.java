// Stand-in for CameraX's camera2 control tasks (CameraX is not on the class path): kind 11 pushes the
// session configuration and completes the caller's future.
package m2;

import camerainternal.CameraControlImpl;
import futureadapter.Completer;

/** A task run on the camera executor; kind 11 updates the session configuration. */
public final class j_2 implements Runnable {
    public final int kind;
    public final CameraControlImpl control;
    public final Completer completer;

    public j_2(int kind, CameraControlImpl control, Completer completer) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 11) {
            control.updateSessionConfig();
            completer.set(null);
        } else {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
