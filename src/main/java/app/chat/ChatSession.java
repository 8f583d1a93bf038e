package app.chat;

/** A chat of one order; closed once the chat ends. */
public final class ChatSession {
    public boolean closed;
}
