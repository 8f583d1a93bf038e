// Stand-in for Firebase Analytics: Firebase is not served here, so events are written to the Android
// log and nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/** Logs app events to Firebase Analytics. */
public final class FirebaseAnalytics {
    /** The measurement client that errors are reported to. */
    public final com.google.android.gms.internal.measurement.m0_2 a = new com.google.android.gms.internal.measurement.m0_2("FA");
    /** The executor background calls run on; made on first use (guarded by the class lock). */
    public app.executors.BoundedExecutor b;

    public void logEvent(String name, Bundle params) {
        Log.i("FA", name + " " + params);
    }
}
