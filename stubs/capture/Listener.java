// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (CameraX is not on the class path).
package capture;

/** Told when a reader has a new image to take. */
public interface Listener {
    void processLatestImage(ImageReaderHandle imageReader);
}
