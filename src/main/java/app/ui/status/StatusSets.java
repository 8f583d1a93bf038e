package app.ui.status;

import java.util.Set;

import app.messages.OrderStatus;
import orders.OrderStatuses;

/** Groups of order statuses the cancel screen tests against. */
public final class StatusSets {
    /** The passenger may still cancel: until the ride starts (orders.OrderStatuses.CANCELLABLE). */
    public static final Set<OrderStatus> CANCELLABLE = OrderStatuses.CANCELLABLE;

    private StatusSets() {
    }
}
