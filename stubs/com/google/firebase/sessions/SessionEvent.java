// Stand-in for Firebase Sessions' SessionEvent (Firebase is not on the class path): an app-session event to be logged.
package com.google.firebase.sessions;

/** One session event: its type and the session it belongs to. */
public final class SessionEvent {
    public final String eventType;
    public final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
