/*
 * Holds a confirmed booking's details. When applied to an analytics event, it writes the tolls
 * flag, the fare and its currency when a fare is known, and whether a pickup address exists.
 */
package tracking;

import analytics.AnalyticsEvent;

import app.messages.Itinerary;
import app.model.Address3;
import app.ride.EmptyPayment;

import java.util.function.Consumer;

import model.Money;

/** The parameters of the "Booking confirmed" event. */
public final class BookingConfirmedEvent implements Consumer<AnalyticsEvent> {
    public final Itinerary itinerary;
    public final boolean tollsIncluded;
    public final Address3 pickup;
    /** Null when no price option was selected. */
    public final Money fare;
    public final EmptyPayment region;

    public BookingConfirmedEvent(Itinerary itinerary, boolean tollsIncluded, Address3 pickup, Money fare,
                                 EmptyPayment region) {
        this.itinerary = itinerary;
        this.tollsIncluded = tollsIncluded;
        this.pickup = pickup;
        this.fare = fare;
        this.region = region;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        event.put("tolls_included", tollsIncluded);
        // With no fare, neither fare nor currency is put, so the event then carries only the two
        // flags.
        if (fare != null) {
            event.put("fare", fare.amount);
            event.put("currency", fare.currency);
        }
        // Only whether a pickup exists is sent, not the address itself.
        event.put("has_pickup_address", pickup != null);
    }
}
