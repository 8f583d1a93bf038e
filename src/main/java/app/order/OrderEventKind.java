package app.order;

/** What the passenger did on an order screen. */
public enum OrderEventKind {
    EXIT
}
