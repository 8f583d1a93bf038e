// Stand-in for CameraX camera2's Camera2ImplConfig (CameraX is not on the class path): capture options keyed by
// camera2 CaptureRequest keys.
package v;

import android.hardware.camera2.CaptureRequest;

import D.T_2;

/** Capture options for camera2 requests, wrapping an options bundle. */
public final class a_2 {
    public final T_2 config;
    public final int kind;

    public a_2(T_2 config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    /** The option key under which the value of a CaptureRequest key is kept. */
    public static String d0(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
