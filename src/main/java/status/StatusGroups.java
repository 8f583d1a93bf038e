package status;

import app.messages.OrderStatus;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Order statuses grouped by stage. */
public final class StatusGroups {
    /** A driver is on the way or the ride is going on. */
    public static final Set<OrderStatus> inProgress = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY));
    /** The order is over. */
    public static final Set<OrderStatus> finished = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.DISPOSED, OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID));
    /** The order can still be paid for, so its payment options apply: from the search until it is paid. */
    public static final Set<OrderStatus> paymentStatuses = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.SEARCH, OrderStatus.ASSIGNED, OrderStatus.STARTED, OrderStatus.ARRIVED,
            OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT, OrderStatus.FINISHED_UNPAID));

    private StatusGroups() {
    }
}
