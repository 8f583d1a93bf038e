// Stand-in for CameraX's ImageReaderProxy (CameraX is not on the class path).
package cameracore;

/** An image reader: it can stop telling of new images, and be closed. */
public interface ImageReaderProxy {
    /** The newest image, dropping older ones; null when there is none. */
    C.m0_2 acquireLatestImage();

    void clearListener();

    void close();
}
