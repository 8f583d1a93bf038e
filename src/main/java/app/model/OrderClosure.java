package app.model;

/** The end of an order as a screen following it learns it: why it ended. */
public final class OrderClosure {
    public final Object reason;

    public OrderClosure(Object reason) {
        this.reason = reason;
    }
}
