// Stand-in for the Facebook SDK (the SDK is not available here): its ANR detector.
package z2;

import android.app.ActivityManager;

/** Checks the process for ANRs; nothing is reported without the SDK. */
public final class a_2 {
    private a_2() {
    }

    public static void a(ActivityManager activityManager) {
    }
}
