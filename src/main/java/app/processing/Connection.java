package app.processing;

import app.messages.OutgoingMessage;

/**
 * The processor's link to the server: messages go out through the open session; session is null
 * while none is open.
 */
public final class Connection {
    public volatile Session session;
    public volatile boolean connected;

    /** Whether a session is open and connected now. */
    public boolean isConnected() {
        return session != null && connected;
    }

    /** Hands the message to the open session. */
    public void send(OutgoingMessage message) {
        session.send(message);
    }

    /** An open session to the server. */
    public interface Session {
        void send(OutgoingMessage message);
    }
}
