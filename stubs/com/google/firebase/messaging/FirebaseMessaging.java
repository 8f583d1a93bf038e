// Stand-in for Firebase Messaging's entry point (Firebase is not on the class path): there is no
// messaging service here, so no push token can be had.
package com.google.firebase.messaging;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.core.AppRegistry;

public final class FirebaseMessaging {
    /** The executor token requests run on. */
    public final Executor f = Executors.newSingleThreadExecutor();

    public static FirebaseMessaging getInstance(AppRegistry app) {
        return app.get(FirebaseMessaging.class);
    }

    /** The push token; fails as Firebase does when the messaging service is unavailable. */
    public String blockingGetToken() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
