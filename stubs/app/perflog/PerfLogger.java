package app.perflog;

import android.util.Log;

/** Stand-in for Firebase Performance's AndroidLogger: writes performance messages to logcat. */
public final class PerfLogger {
    public void info(String message) {
        Log.i("FirebasePerformance", message);
    }
}
