// Stand-in for CameraX's Logger (CameraX is not on the class path).
package logging;

import android.util.Log;

/** Debug logging of the camera preview. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
