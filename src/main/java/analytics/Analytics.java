package analytics;

import android.util.Log;

/** The app's analytics events, by name; they are written to the Android log under "Analytics". */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name) {
        Log.i("Analytics", name);
    }
}
