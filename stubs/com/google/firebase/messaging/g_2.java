// Stand-in for Firebase Messaging (Firebase is not on the class path): the wakeful intent handler.
package com.google.firebase.messaging;

import android.content.Intent;

/** Ends the handling of a delivered intent; without Firebase no wake lock is held, so nothing is left to release. */
public class g_2 {
    public void a(Intent intent) {
    }
}
