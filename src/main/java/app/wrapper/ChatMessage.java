package app.wrapper;

import app.model.Card;

/** A chat message of an order as kept on the device: when it was sent, its text, order, recipient and delivery state (messagestatus.StatusCodes). */
public final class ChatMessage {
    public final Long time;
    public final String text;
    public final Card orderId;
    public final Card recipient;
    public final int status;

    public ChatMessage(Long time, String text, Card orderId, Card recipient, int status) {
        this.time = time;
        this.text = text;
        this.orderId = orderId;
        this.recipient = recipient;
        this.status = status;
    }
}
