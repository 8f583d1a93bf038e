// Stand-in for CameraX's Camera2CameraImpl.CameraAvailability (CameraX is not on the class path).
package camerainternal;

/** Told when the camera becomes available again, so a camera waiting to open tries once more. */
public class CameraAvailability {
    public final CameraImpl camera;

    public CameraAvailability(CameraImpl camera) {
        this.camera = camera;
    }
}
