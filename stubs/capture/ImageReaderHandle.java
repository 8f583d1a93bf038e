// Stand-in for CameraX's ImageReaderProxy (CameraX is not on the class path).
package capture;

import camera.ImageProxy;

/** A reader of camera images. */
public interface ImageReaderHandle {
    /** The newest image, or null when none is waiting. */
    ImageProxy acquireLatestImage();
}
