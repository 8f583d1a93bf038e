package trips;

import app.messages.Itinerary;
import app.model.Card;
import entities.RideInfo;
import orderdata.Destination;
import orderdata.FareDetails;
import orderdata.InstanceFare;
import orderdata.Tariff;

/**
 * A trip's order as the server records it: the order's id, the draft it was made from, where it
 * goes, the tariff, the fare breakdown, the ride and the fare fixed for it. Each part is null while
 * unknown.
 */
public final class OrderRecord {
    public final Card card;
    public final Itinerary itinerary;
    public final Destination destination;
    public final Tariff tariff;
    public final FareDetails fare;
    public final RideInfo rideInfo;
    public final InstanceFare instanceFare;

    public OrderRecord(Card card, Itinerary itinerary, Destination destination, Tariff tariff, FareDetails fare,
            RideInfo rideInfo, InstanceFare instanceFare) {
        this.card = card;
        this.itinerary = itinerary;
        this.destination = destination;
        this.tariff = tariff;
        this.fare = fare;
        this.rideInfo = rideInfo;
        this.instanceFare = instanceFare;
    }
}
