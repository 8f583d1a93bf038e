package camera;

import android.app.Activity;
import android.view.View;

/** Receives the camera preview frames of a screen (the card scanner). */
public interface PreviewAnalyzer {
    Activity getActivity();

    /** The view the preview is shown in. */
    View getPreviewView();

    /** Hands on one converted frame. */
    void publish(CameraFrame frame);
}
