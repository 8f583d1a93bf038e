// Stand-in for CameraX (card scanner camera): its logger.
package cameralog;

import android.util.Log;

/** Logs camera messages. */
public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
