package app.placeevents;

import app.messages.Booking;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import payments.PaymentUpdate;

/**
 * Steps over PlaceEvents' events, chosen by kind. As functions: 1 gives a changed order's record,
 * 2 a removed order's id, 3 a placed order's record unless it is a pre-order (Maybe), 5 a reviewed
 * order's id, 6 the last record of the order a payment update is about (none while unknown). As a
 * predicate: 4 passes reviews of orders still known.
 */
public final class PlaceEventHandlers implements Function, Predicate<Object> {
    public final PlaceEvents events;
    public final int kind;

    public PlaceEventHandlers(PlaceEvents events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Object apply(Object event) {
        switch (kind) {
            case 1:
                return Observable.just(((PlaceEvents.Changed) event).booking);
            case 2:
                return Observable.just(((PlaceEvents.Removed) event).orderId);
            case 3: {
                Booking booking = ((PlaceEvents.Placed) event).booking;
                // Pre-orders are followed through the session's scheduled-order stream instead.
                return booking.preOrder ? Maybe.empty() : Maybe.just(booking);
            }
            case 5:
                return Observable.just(((PlaceEvents.Rated) event).orderId);
            case 6: {
                Booking booking = events.bookings.get(((PaymentUpdate) event).orderId);
                return booking != null ? Observable.just(booking) : Observable.empty();
            }
            default:
                throw new IllegalStateException("PlaceEventHandlers kind " + kind + " is not a function");
        }
    }

    @Override
    public boolean test(Object event) {
        if (kind == 4) {
            return events.bookings.containsKey(((PlaceEvents.Rated) event).orderId);
        }
        throw new IllegalStateException("PlaceEventHandlers kind " + kind + " is not a predicate");
    }
}
