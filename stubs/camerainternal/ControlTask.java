// Stand-in for CameraX's camera control tasks: kind 1 re-applies the session configuration.
package camerainternal;

/** A task run on the camera executor; kind 1 updates the session configuration. */
public final class ControlTask implements Runnable {
    public final CameraControlImpl control;
    public final int kind;

    public ControlTask(CameraControlImpl control, int kind) {
        this.control = control;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            control.updateSessionConfig();
        } else {
            throw new IllegalStateException("Unknown ControlTask kind " + kind);
        }
    }
}
