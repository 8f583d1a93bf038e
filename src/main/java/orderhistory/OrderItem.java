package orderhistory;

import app.messages.OrderStatus;
import app.model.Address3;
import model.Money;

/** A past or upcoming order as the history lists it. */
public final class OrderItem {
    public final OrderStatus status;
    public final boolean isUpcoming;
    public final Money estimatedPrice;
    public final Money finalPrice;
    /** Milliseconds; UTC for past orders, local for upcoming ones. */
    public final long timestamp;
    public final Address3 pickup;
    public final Address3 destination;
    /** A link the row's action opens, or null. */
    public final String link;

    public OrderItem(OrderStatus status, boolean isUpcoming, Money estimatedPrice, Money finalPrice, long timestamp,
            Address3 pickup, Address3 destination, String link) {
        this.status = status;
        this.isUpcoming = isUpcoming;
        this.estimatedPrice = estimatedPrice;
        this.finalPrice = finalPrice;
        this.timestamp = timestamp;
        this.pickup = pickup;
        this.destination = destination;
        this.link = link;
    }
}
