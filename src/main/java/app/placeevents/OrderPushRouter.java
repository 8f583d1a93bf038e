package app.placeevents;

import app.messages.Booking;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The push channel's router, a listener of the signed-in session's messages: each order's record
 * (app.messages.Booking) the server pushes is published to PlaceEvents (placed when the order is
 * new, else changed) and, as its trip (the order's one trip in PlaceEvents, updated in place), to
 * the session's order updates and to the order's own update subject (cards.OrderUpdates), where the
 * trip screen follows it. A status push (app.messages.OrderEvent: a status and its server time)
 * names no order: it goes into the history of the trips at that status, once each time they reach it.
 * The record's driver (its numbers and whether it takes the trip's chat) is the trip's driver; the car's last reported
 * state (kept on the trip's driver) stays with it; the driver's company's SOS number is the trip's company's (Trip.take).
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
        if (message instanceof app.messages.OrderEvent event) {
            for (trips.Trip trip : events.trips.values()) {
                java.util.List<trips.Trip.StatusEntry> history = trip.statusHistory;
                if (trip.status() == event.status && (history.isEmpty() || history.get(history.size() - 1).status != event.status)) {
                    history.add(new trips.Trip.StatusEntry(event.status, event.timestamp));
                    publish(trip);
                }
            }
        }
        if (!(message instanceof Booking booking)) {
            return;
        }
        // the record's event goes out with its trip up to date: a trip screen built for it reads its driver's company
        Object pushed = events.bookings.containsKey(booking.card) ? new PlaceEvents.Changed(booking) : new PlaceEvents.Placed(booking);
        trips.Trip trip = booking.card == null ? new trips.Trip(booking) : events.trip(booking.card);
        trip.take(booking);
        trip.driver = booking.driver == null ? null : new drivers.DriverBase(trip.driver == null ? null : (model.VehicleState) trip.driver.vehicle, booking.driver.phones, null);
        trip.chatEnabled = booking.driver != null && booking.driver.chatEnabled;
        trip.paymentMethods = booking.paymentTypes;
        trip.settings = new trips.TripDetails.Settings(trip.settings.arrivalTimeout, booking.tipsAllowed); // the trip's settings as the server reports them
        trip.couponId = booking.promo; // the coupon the order took, by its code
        // the order's draft takes the tariff class the server booked it in (a re-order starts with it)
        if (trip.itinerary != null && booking.airline != null && booking.cabin != null) {
            trip.itinerary.airline = booking.airline;
            trip.itinerary.cabin = booking.cabin;
        }
        events.publish(pushed);
        publish(trip);
    }

    /** Hands the trip on to the session's order updates and its order's subject. */
    private void publish(trips.Trip trip) {
        Booking booking = trip.booking;
        orderUpdates.onNext(trip);
        Object subject = booking.card == null ? null : subjectsByOrder.subjectsByOrder.get(booking.card);
        if (subject != null) {
            ((Subject<Object>) subject).onNext(trip);
        }
    }
}
