package app.protocol;

/** A message with the kind it was sent or received as. */
public final class MessageEntry {
    public final MessageKind kind;
    public final Message2 message;

    public MessageEntry(MessageKind kind, Message2 message) {
        this.kind = kind;
        this.message = message;
    }
}
