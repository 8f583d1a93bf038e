// Stand-in for CameraX's ImageReaderProxy (CameraX is not on the class path).
package cameracore;

/** An image reader: it can stop telling of new images, and be closed. */
public interface ImageReaderProxy {
    void clearListener();

    void close();
}
