package orders;

import app.messages.OrderStatus;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Groups of order statuses the screens test an order's status against. */
public final class OrderStatuses {
    /** Every cancellation (the negative wire codes). */
    public static final Set<OrderStatus> CANCELLED;
    /** The order is being searched for, driven to or ridden: the passenger's running order. */
    public static final Set<OrderStatus> ACTIVE;
    /** The order is not over yet: the running stages plus the review and payment after the ride. */
    public static final Set<OrderStatus> NOT_COMPLETED;
    /** The passenger may still cancel: until the ride starts. */
    public static final Set<OrderStatus> CANCELLABLE;
    /** The order may not be deleted from the history while it is not over. */
    public static final Set<OrderStatus> NOT_DELETABLE;
    /** Finished without a fare to show: the order was disposed of. */
    public static final Set<OrderStatus> NO_FARE_COST;
    /** The order is gone (disposed of) or the passenger cancelled it: a screen following it closes, with no notice. */
    public static final Set<OrderStatus> closingStatuses;
    /** The same as CANCELLED, under the name the order screens read it by. */
    public static final Set<OrderStatus> cancelledStatuses;

    /** The ride is over and settled: a finished order is reported as paid. */
    public static final Set<OrderStatus> primaryStatuses;
    /** The order was cancelled: reported as a cancellation unless excluded. */
    public static final Set<OrderStatus> secondaryStatuses;
    /** Cancellations no longer sent by the server (the obsolete codes), not reported. */
    public static final Set<OrderStatus> excludedStatuses;

    static {
        EnumSet<OrderStatus> cancelled = EnumSet.noneOf(OrderStatus.class);
        EnumSet<OrderStatus> active = EnumSet.noneOf(OrderStatus.class);
        EnumSet<OrderStatus> cancellable = EnumSet.noneOf(OrderStatus.class);
        for (OrderStatus status : OrderStatus.values()) {
            if (status.code < 0) {
                cancelled.add(status);
            } else if ((status.code >= 10 && status.code <= 70) || status == OrderStatus.OBSOLETE_NEW) {
                active.add(status);
                if (status != OrderStatus.STARTED && status != OrderStatus.TRANSFERRING) {
                    cancellable.add(status);
                }
            }
        }
        EnumSet<OrderStatus> notCompleted = EnumSet.copyOf(active);
        notCompleted.add(OrderStatus.REVIEW_SUMMARY);
        notCompleted.add(OrderStatus.PAYMENT);
        CANCELLED = Collections.unmodifiableSet(cancelled);
        ACTIVE = Collections.unmodifiableSet(active);
        NOT_COMPLETED = Collections.unmodifiableSet(notCompleted);
        CANCELLABLE = Collections.unmodifiableSet(cancellable);
        NOT_DELETABLE = NOT_COMPLETED;
        NO_FARE_COST = Collections.unmodifiableSet(EnumSet.of(OrderStatus.DISPOSED));
        closingStatuses = Collections.unmodifiableSet(EnumSet.of(OrderStatus.DISPOSED, OrderStatus.CANCELLED_DECIDED_NOT_TO_GO));
        cancelledStatuses = CANCELLED;
        primaryStatuses = Collections.unmodifiableSet(EnumSet.of(OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID));
        secondaryStatuses = CANCELLED;
        EnumSet<OrderStatus> obsoleteCancelled = EnumSet.noneOf(OrderStatus.class);
        for (OrderStatus status : cancelled) {
            if (status.name().startsWith("OBSOLETE_")) {
                obsoleteCancelled.add(status);
            }
        }
        excludedStatuses = Collections.unmodifiableSet(obsoleteCancelled);
    }

    private OrderStatuses() {
    }
}
