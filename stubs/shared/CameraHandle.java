// Stand-in for CameraX's CameraInternal (CameraX is not on the class path).
package shared;

/** One camera: its details and its state. */
public final class CameraHandle {
    public final CameraDetails info;
    public final StateRegistry stateRegistry = new StateRegistry();

    public CameraHandle(CameraDetails info) {
        this.info = info;
    }
}
