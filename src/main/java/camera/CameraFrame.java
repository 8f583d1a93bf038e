package camera;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** A camera frame ready to show: the upright bitmap and the preview view's bounds. */
public final class CameraFrame {
    public final Bitmap bitmap;
    public final Rect bounds;

    public CameraFrame(Bitmap bitmap, Rect bounds) {
        this.bitmap = bitmap;
        this.bounds = bounds;
    }
}
