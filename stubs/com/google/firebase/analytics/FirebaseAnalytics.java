// Stand-in for Firebase Analytics: Firebase is not served here, so events are written to the Android
// log and nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/** Logs app events to Firebase Analytics. */
public final class FirebaseAnalytics {
    public void logEvent(String name, Bundle params) {
        Log.i("FA", name + " " + params);
    }
}
