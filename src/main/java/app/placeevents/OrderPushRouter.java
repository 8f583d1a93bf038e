package app.placeevents;

import app.messages.Booking;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The push channel's router, a listener of the signed-in session's messages: each order's record
 * (app.messages.Booking) the server pushes is published to PlaceEvents (placed when the order is
 * new, else changed) and, as its trip (CommonFunctions 24), to the session's order updates and to
 * the order's own update subject (cards.OrderUpdates), where the trip screen follows it.
 */
public final class OrderPushRouter implements Consumer<Object> {
    public final PlaceEvents events;
    public final Subject<Object> orderUpdates;
    public final cards.OrderUpdates subjectsByOrder;

    public OrderPushRouter(PlaceEvents events, Subject<Object> orderUpdates, cards.OrderUpdates subjectsByOrder) {
        this.events = events;
        this.orderUpdates = orderUpdates;
        this.subjectsByOrder = subjectsByOrder;
    }

    @Override
    public void accept(Object message) {
        if (!(message instanceof Booking booking)) {
            return;
        }
        events.publish(events.bookings.containsKey(booking.card) ? new PlaceEvents.Changed(booking) : new PlaceEvents.Placed(booking));
        Object trip = new app.functional.CommonFunctions(24).apply(booking);
        orderUpdates.onNext(trip);
        Object subject = booking.card == null ? null : subjectsByOrder.subjectsByOrder.get(booking.card);
        if (subject != null) {
            ((Subject<Object>) subject).onNext(trip);
        }
    }
}
