package app.status;

import app.messages.OrderStatus;
import app.receipt.PaymentStatus;

import trips.Trip;

/** The payment state a trip's receipt shows, read off the order status. */
public final class StatusMapper {
    private StatusMapper() {
    }

    /** PAID, UNPAID or IN_PROGRESS for a trip at those stages; NONE for any other (and no status). */
    public static int map(Trip trip) {
        OrderStatus status = trip.getStatus();
        if (status == OrderStatus.FINISHED_PAID) {
            return PaymentStatus.PAID;
        }
        if (status == OrderStatus.FINISHED_UNPAID) {
            return PaymentStatus.UNPAID;
        }
        if (status == OrderStatus.PAYMENT) {
            return PaymentStatus.IN_PROGRESS;
        }
        return PaymentStatus.NONE;
    }
}
