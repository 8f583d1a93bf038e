package camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Rotates camera bitmaps upright. */
public final class BitmapRotation {
    private BitmapRotation() {
    }

    /** The bitmap turned clockwise by degrees; the same bitmap when degrees is 0. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
