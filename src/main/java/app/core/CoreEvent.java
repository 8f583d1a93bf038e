package app.core;

import app.model.Card;
import app.protocol.Message2;

/** An event of the session state: a message to deliver (e.g. a SessionMessage), or the close of a session with its code. */
public final class CoreEvent {
    public final Message2 message;
    public final Card sessionId;
    public final Integer closeCode;

    public CoreEvent(Message2 message, Card sessionId, Integer closeCode) {
        this.message = message;
        this.sessionId = sessionId;
        this.closeCode = closeCode;
    }
}
