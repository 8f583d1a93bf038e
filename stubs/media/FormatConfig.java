// Stand-in for CameraX's output format configuration (CameraX is not on the class path).
package media;

/** The output format sessions are configured with (an ImageFormat / PixelFormat constant). */
public final class FormatConfig {
    public final int format;

    public FormatConfig(int format) {
        this.format = format;
    }
}
