// Stand-in for CameraX's SurfaceViewNotCroppedByParentQuirk (CameraX is not on the class path).
package quirks;

import android.os.Build;

/** Devices whose SurfaceView is not cropped by its parent. */
public final class SurfaceLayerQuirk {
    static boolean applies() {
        return "XIAOMI".equalsIgnoreCase(Build.MANUFACTURER) && "M2101K7AG".equalsIgnoreCase(Build.MODEL);
    }
}
