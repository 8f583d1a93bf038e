package edits;

import app.model.AddressBuilder;

import io.reactivex.rxjava3.core.Maybe;

import route.Waypoints;

/** A route point as it was before an edit: its route, address and details lookup. */
public final class WaypointEdit {
    public final Waypoints route;
    public final AddressBuilder address;
    public final Maybe details;

    public WaypointEdit(Waypoints route, AddressBuilder address, Maybe details) {
        this.route = route;
        this.address = address;
        this.details = details;
    }
}
