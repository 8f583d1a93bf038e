package places;

import app.model.Address2;

/** An address found by the app's own search; its point is looked up when picked. */
public final class LocationPoint implements Waypoint {
    public final Address2 address;
    public final String label;

    public LocationPoint(Address2 address, String label) {
        this.address = address;
        this.label = label;
    }

    @Override
    public StopLocation type() {
        return StopLocation.ADDRESS;
    }

    @Override
    public String label() {
        return label;
    }
}
