package orderdata;

import app.messages.Itinerary;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.CancelDetails;

/** Where an order goes, as its record carries it: the address and its location, each null when unknown. */
public final class Destination {
    public Address3 address;
    public CancelDetails location;

    /**
     * The route's end as the order detail screen shows it: the destination's address and location,
     * headed by the itinerary's origin and destination lines. Null when neither is known.
     */
    public static AddressBuilder routeOf(Itinerary itinerary, Destination destination) {
        if (itinerary == null && destination == null) {
            return null;
        }
        AddressBuilder builder = new AddressBuilder(AddressType.ADDRESS_POINT);
        if (destination != null) {
            builder.address = destination.address;
            builder.location = destination.location;
        }
        if (itinerary != null) {
            builder.title = itinerary.origin;
            builder.subtitle = itinerary.destination;
        }
        return builder;
    }
}
