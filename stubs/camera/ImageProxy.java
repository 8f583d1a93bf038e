// Stand-in for CameraX's ImageProxy with its image info (CameraX is not on the class path).
package camera;

import capture.ImageInfoBundle;

/** A camera image with the info of the capture that made it. */
public interface ImageProxy extends ImageHandle {
    Info imageInfo();

    /** What is known of the capture. */
    interface Info {
        ImageInfoBundle tagBundle();
    }
}
