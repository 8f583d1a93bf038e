package route;

import app.model.AddressBuilder;
import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Maybe;

/** One point of a route: its address and the pending lookup of its details. */
public final class Waypoint {
    public final Waypoints route;
    public final AddressBuilder address;
    public final Maybe details;

    public Waypoint(Waypoints route, AddressBuilder address, Maybe details) {
        this.route = route;
        this.address = address;
        this.details = details;
    }

    /** Where the point lies; null until known. */
    public CancelDetails location() {
        return address.location;
    }
}
