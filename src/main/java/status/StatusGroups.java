package status;

import app.messages.OrderStatus;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import orders.OrderStatuses;

/** Order statuses grouped by stage. */
public final class StatusGroups {
    /** A driver is on the way or the ride is going on. */
    public static final Set<OrderStatus> inProgress = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY));
    /**
     * The order ended with no ride to pay: disposed of or cancelled (a row shows its status, where a paid one shows its price).
     */
    public static final Set<OrderStatus> finished;
    /** The order can still be paid for, so its payment options apply: from the search until it is paid. */
    public static final Set<OrderStatus> paymentStatuses = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.SEARCH, OrderStatus.ASSIGNED, OrderStatus.STARTED, OrderStatus.ARRIVED,
            OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT, OrderStatus.FINISHED_UNPAID));

    static {
        EnumSet<OrderStatus> ended = EnumSet.copyOf(OrderStatuses.CANCELLED);
        ended.add(OrderStatus.DISPOSED);
        finished = Collections.unmodifiableSet(ended);
    }

    private StatusGroups() {
    }
}
