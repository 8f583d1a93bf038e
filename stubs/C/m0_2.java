// Stand-in for CameraX's ImageProxy (CameraX is not on the class path): one camera frame with its
// size, rotation and the platform image planes.
package C;

import android.media.Image;

/** A camera frame. */
public abstract class m0_2 implements AutoCloseable {
    /** The wrapped platform image. */
    public final Source b;
    /** Width in pixels. */
    public final int f;
    /** Height in pixels. */
    public final int i;
    /** Frame metadata. */
    public final Info e;

    protected m0_2(Source b, int width, int height, Info e) {
        this.b = b;
        this.f = width;
        this.i = height;
        this.e = e;
    }

    /** The ImageFormat of the frame. */
    public int getFormat() {
        return b.getFormat();
    }

    /** Gives the frame back to the camera. */
    @Override
    public abstract void close();

    /** The platform image of a frame. */
    public interface Source {
        int getFormat();

        /** The image planes (Y, U, V for YUV_420_888). */
        Plane[] o();
    }

    /** One plane of a platform image. */
    public static final class Plane {
        public final Image.Plane a;

        public Plane(Image.Plane a) {
            this.a = a;
        }
    }

    /** Frame metadata. */
    public interface Info {
        /** Clockwise rotation, in degrees, that makes the frame upright. */
        int b();
    }
}
