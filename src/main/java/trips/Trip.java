package trips;

import app.messages.Booking;
import app.messages.OrderStatus;

import model.Money;

/** A passenger's trip as the app tracks it, read off its booking record. */
public class Trip {
    public final Booking booking;

    public Trip(Booking booking) {
        this.booking = booking;
    }

    /** The order status; null when the booking carries none. */
    public OrderStatus status() {
        return booking.status;
    }

    public Money fare() {
        return booking.fare;
    }

    public Money price() {
        return booking.price;
    }

    /** Whether the trip ended cancelled: cancellation statuses have negative codes. */
    public boolean isCancelled() {
        OrderStatus status = status();
        return status != null && status.code < 0;
    }
}
