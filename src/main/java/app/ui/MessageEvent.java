package app.ui;

/** A message for the code screen's view: what to do, and with what. */
public final class MessageEvent {
    public final MessageEventType type;
    public final MessageData data;

    public MessageEvent(MessageEventType type, MessageData data) {
        this.type = type;
        this.data = data;
    }
}
