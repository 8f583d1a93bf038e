package statuses;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import app.messages.OrderStatus;
import orders.OrderStatuses;

/** Groups of statuses the trip screens sort trips by. */
public final class TripStatuses {
    /** The trip is being searched for, driven to or ridden: it is listed among the running trips. */
    public static final Set<OrderStatus> ACTIVE = OrderStatuses.ACTIVE;
    /** A car is being searched for. */
    public static final Set<OrderStatus> SEARCHING = Collections.unmodifiableSet(EnumSet.of(OrderStatus.OBSOLETE_OPEN,
            OrderStatus.SEARCH, OrderStatus.OBSOLETE_SEARCH_BROADCAST, OrderStatus.OBSOLETE_SEARCH_MANUAL,
            OrderStatus.OBSOLETE_NEW));
    /** A driver took the trip and is on the way to the pickup. */
    public static final Set<OrderStatus> ASSIGNED = Collections.unmodifiableSet(EnumSet.of(OrderStatus.ASSIGNED,
            OrderStatus.OBSOLETE_CONFIRM, OrderStatus.STARTED));
    /** The passenger is on board. */
    public static final Set<OrderStatus> TRANSFERRING = Collections.unmodifiableSet(EnumSet.of(OrderStatus.TRANSFERRING));

    private TripStatuses() {
    }
}
