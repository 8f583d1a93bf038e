// Stand-in for Firebase Performance's SessionManager (Firebase Performance is not on the class
// path): the process-wide instance, tracking no sessions.
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
