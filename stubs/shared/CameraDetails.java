// Stand-in for CameraX's CameraInfoInternal (CameraX is not on the class path).
package shared;

import android.hardware.camera2.CameraCharacteristics;

/** What the camera tells about itself. */
public final class CameraDetails {
    public final CameraCharacteristics characteristics;

    public CameraDetails(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
