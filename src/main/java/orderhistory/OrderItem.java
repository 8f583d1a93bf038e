package orderhistory;

import app.messages.OrderStatus;
import model.Money;
import model.PlaceAddress;

/** A past or upcoming order as the history lists it (a trip's app.inject.ListItem). */
public interface OrderItem {
    OrderStatus getStatus();

    boolean isUpcoming();

    Money getEstimatedPrice();

    Money getFinalPrice();

    /** Milliseconds; UTC for past orders, local for upcoming ones. */
    long getTimestamp();

    PlaceAddress getPickup();

    PlaceAddress getDestination();

    /** A link the row's action opens, or null. */
    String getLink();
}
