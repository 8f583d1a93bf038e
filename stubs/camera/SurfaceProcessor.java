// Stand-in for CameraX's surface processor state (CameraX is not on the class path).
package camera;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/** The output surfaces by slot; guarded by lock. */
public class SurfaceProcessor {
    public final Object lock = new Object();
    public final Map<Integer, Surface> surfaces = new HashMap<>();
}
