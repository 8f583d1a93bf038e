// Stand-in for Firebase In-App Messaging: its log.
package logging;

import android.util.Log;

/** Logs under the in-app messaging tag. */
public final class InAppLog {
    private static final String TAG = "FIAM.Headless";

    private InAppLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
