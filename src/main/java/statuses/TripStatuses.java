package statuses;

import java.util.Set;

import app.messages.OrderStatus;
import orders.OrderStatuses;

/** Groups of statuses the trip screens sort trips by. */
public final class TripStatuses {
    /** The trip is being searched for, driven to or ridden: it is listed among the running trips. */
    public static final Set<OrderStatus> ACTIVE = OrderStatuses.ACTIVE;

    private TripStatuses() {
    }
}
