// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (CameraX is not on the class path).
package D;

import cameracore.ImageReaderProxy;

/** Told when the reader has a new image. */
public interface J_2 {
    void l(ImageReaderProxy imageReader);
}
