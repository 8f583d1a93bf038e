// Stand-in for Firebase Sessions' SessionSubscriber: a product (e.g. Crashlytics) that is told of new app sessions; no session service runs in this build.
package com.google.firebase.sessions.api;

/** A subscriber to app-session changes. */
public interface SessionSubscriber {
}
