package app.order;

/** A delivery order being prepared: the company (an app.model.Card id) it is for and where it goes (an app.model.CancelDetails, or null). */
public final class DeliveryOrder {
    public Object company;
    public Object destination;
}
