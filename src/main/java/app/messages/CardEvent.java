package app.messages;

/** One event of a payment card, with when it happened (epoch milliseconds). */
public final class CardEvent {
    public final long timestamp;

    public CardEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
