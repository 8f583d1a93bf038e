/*
 * Holds a camera frame in NV21 form and turns it into an ARGB bitmap of the same size. The caller
 * passes in the RenderScript context. Each call to toBitmap builds its own script and allocations
 * and destroys them before returning.
 */
package imaging;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

/** A camera image in NV21 layout: width*height luma bytes, then interleaved V/U bytes. */
public final class Nv21Image {
    public final int width;
    public final int height;
    public final byte[] bytes;

    public Nv21Image(int width, int height, byte[] bytes) {
        this.width = width;
        this.height = height;
        this.bytes = bytes;
    }

    /** Converts the image to an ARGB bitmap through RenderScript's YUV intrinsic. */
    public Bitmap toBitmap(RenderScript renderScript) {
        ScriptIntrinsicYuvToRGB script = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        // The input is a flat byte allocation sized to the whole buffer. For example, a full
        // 640x480 NV21 frame is 640*480*3/2 = 460800 bytes.
        Type yuvType = new Type.Builder(renderScript, Element.U8(renderScript)).setX(bytes.length).create();
        Allocation input = Allocation.createTyped(renderScript, yuvType, Allocation.USAGE_SCRIPT);
        // The output is a 2D RGBA grid of width by height, so copyTo can fill a bitmap of exactly
        // that size.
        Type rgbaType = new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(width).setY(height).create();
        Allocation output = Allocation.createTyped(renderScript, rgbaType, Allocation.USAGE_SCRIPT);
        try {
            input.copyFrom(bytes);
            script.setInput(input);
            script.forEach(output);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            output.copyTo(bitmap);
            return bitmap;
        } finally {
            input.destroy();
            output.destroy();
            script.destroy();
        }
    }
}
