// Stand-in for CameraX's CameraCaptureCallback (CameraX is not on the class path).
package app.camerax;

import app.logging.InstrumentLog;
import inference.InterpreterOptions;

/** Told how a capture ended. */
public interface CaptureListener {
    void onCaptureCompleted(InterpreterOptions result);

    void onCaptureFailed(InstrumentLog failure);
}
