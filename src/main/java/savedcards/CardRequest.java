package savedcards;

/** Asks the server for the card an order is paid with. */
public final class CardRequest {
    public final Object orderId;

    public CardRequest(Object orderId) {
        this.orderId = orderId;
    }
}
