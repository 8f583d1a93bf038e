package app.wrapper;

import app.messages.OrderChatMessage;

/** A chat message on its way out on a channel. */
public final class OutgoingMessage {
    public final OrderChatMessage message;
    public final Object channel;

    public OutgoingMessage(OrderChatMessage message, Object channel) {
        this.message = message;
        this.channel = channel;
    }
}
