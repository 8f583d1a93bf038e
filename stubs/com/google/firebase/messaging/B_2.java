// Stand-in for Firebase Messaging's pending-result holder (Firebase is not on the class path).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Holds the task completed when a message has been handled. */
public final class B_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
