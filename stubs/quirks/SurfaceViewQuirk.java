// Stand-in for CameraX's SurfaceViewStretchedQuirk (CameraX is not on the class path).
package quirks;

import android.os.Build;

/** Devices whose SurfaceView preview is stretched. */
public final class SurfaceViewQuirk {
    static boolean applies() {
        return "SAMSUNG".equalsIgnoreCase(Build.MANUFACTURER)
                && ("F2Q".equalsIgnoreCase(Build.DEVICE) || "Q2Q".equalsIgnoreCase(Build.DEVICE));
    }
}
