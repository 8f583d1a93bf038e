// Stand-in for CameraX's ImageProxy (CameraX is not on the class path).
package camera;

/** A camera image that must be closed once used. */
public interface ImageHandle extends AutoCloseable {
    @Override
    void close();
}
