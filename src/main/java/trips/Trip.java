package trips;

import app.messages.Booking;
import app.messages.OrderStatus;

import model.Money;
import model.PaymentType;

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

    public TripDetails details() {
        return new TripDetails(booking);
    }

    /** Whether the trip was booked ahead (a pre-order) rather than for now. */
    public boolean isPreOrder() {
        return booking.preOrder;
    }

    /** The service (vehicle class) name, or null. */
    public String serviceType() {
        return booking.serviceType;
    }

    /** The promo code applied, or null. */
    public String promo() {
        return booking.promo;
    }

    /** How the trip is paid; null when the booking names no method. */
    public Payment payment() {
        return booking.paymentMethod == null ? null : new Payment(booking.paymentMethod);
    }

    /** What the trip costs: its final price. */
    public Money cost() {
        return price();
    }

    /** The tip given, or null. */
    public Money tip() {
        return booking.tip;
    }

    /** The order status, as getStatus callers read it; null when the booking carries none. */
    public OrderStatus getStatus() {
        return status();
    }

    public Money getPrice() {
        return price();
    }

    public Money getFare() {
        return fare();
    }

    /** The order's id, or null when the booking carries none. */
    public app.model.Card getCard() {
        return booking.card;
    }

    /** How the trip is paid, as a PaymentType (its value is the wire code); null when the booking names none. */
    public PaymentType getPayment() {
        return booking.paymentMethod;
    }

    /** A trip's payment. */
    public static final class Payment {
        public final PaymentType method;

        public Payment(PaymentType method) {
            this.method = method;
        }
    }
}
