package app.order.flow;

/** The card an order screen shows the details of: its id. */
public final class CardDetails {
    public final String id;

    public CardDetails(String id) {
        this.id = id;
    }
}
