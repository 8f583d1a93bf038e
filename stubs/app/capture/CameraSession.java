// Stand-in for CameraX's Camera2CameraImpl (CameraX is not on the class path).
package app.capture;

import android.util.Log;

import app.camerax.UseCaseInfo;

import java.util.LinkedHashMap;

/** A camera: the state of its use cases and its capture session. */
public class CameraSession {
    public final AttachState attachState = new AttachState();

    public void log(String message, Throwable error) {
        Log.d("CameraSession", message, error);
    }

    /** Without a camera there is no capture session to update. */
    public void updateCaptureSession() {
    }

    /** The use cases by id. */
    public static final class AttachState {
        public final LinkedHashMap<String, UseCaseInfo> useCases = new LinkedHashMap<>();
    }
}
