// Stand-in for Crashlytics' logger (Firebase is not on the class path): writes to the Android log.
package U4;

import android.util.Log;

/** The Crashlytics log. */
public final class c_2 {
    public static final c_2 a = new c_2();
    private static final String TAG = "FirebaseCrashlytics";

    /** Debug message. */
    public void c(String message) {
        Log.d(TAG, message);
    }

    /** Warning, with an optional cause. */
    public void g(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
