// Stand-in for CameraX's TagBundle (CameraX is not on the class path).
package capture;

import java.util.HashMap;
import java.util.Map;

/** The tags a capture request put on its images, by key. */
public final class ImageInfoBundle {
    public final Map<String, Object> tags = new HashMap<>();
}
