// Stand-in for CameraX's ProcessingImageReader state (CameraX is not on the class path).
package camera;

import java.util.ArrayList;
import java.util.List;

/** Collects the images of the captures it waits for; all state is guarded by lock. */
public class ProcessingImageReader {
    public final Object lock = new Object();
    public boolean closed;
    /** The tag key under which each image carries its capture id. */
    public String tagKey;
    public final List<Integer> captureIds = new ArrayList<>();
    public final Bundle imageBundle = new Bundle();

    /** The images gathered so far. */
    public static final class Bundle {
        public final List<ImageProxy> images = new ArrayList<>();

        public void addImage(ImageProxy image) {
            images.add(image);
        }
    }
}
