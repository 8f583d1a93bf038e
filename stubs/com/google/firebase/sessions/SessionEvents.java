// Stand-in for Firebase Sessions' SessionEvents (Firebase is not on the class path): the JSON encoder of session events.
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Session event helpers. */
public final class SessionEvents {
    private SessionEvents() {
    }

    /** Encodes a SessionEvent as JSON. */
    public static final DataEncoder SESSION_EVENT_ENCODER = object -> {
        SessionEvent event = (SessionEvent) object;
        try {
            return new JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    };
}
