// Stand-in for Firebase Messaging's analytics logger (Firebase is not on the class path): logs
// notification events; without Firebase there is nowhere to log them to.
package com.google.firebase.messaging;

import android.content.Intent;

/** Notification analytics. */
public final class z_2 {
    private z_2() {
    }

    /** Logs that the notification in intent was dismissed (nothing to log to here). */
    public static void b(Intent intent) {
    }
}
