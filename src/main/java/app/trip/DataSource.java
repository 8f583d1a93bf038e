package app.trip;

/** A source of the passenger's order data: the order store it reads and sends through. */
public class DataSource {
    public final OrderStore store;

    public DataSource(OrderStore store) {
        this.store = store;
    }
}
