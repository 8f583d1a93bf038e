// Stand-in for CameraX's capture result listener (CameraX is not on the class path).
package app.capture;

import android.hardware.camera2.TotalCaptureResult;

/** Told of each capture result; true when it is done and can be removed. */
public interface ResultListener {
    boolean onResult(TotalCaptureResult result);
}
