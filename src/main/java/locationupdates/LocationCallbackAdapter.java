package locationupdates;

/** The fused location callback registered for owner. */
public final class LocationCallbackAdapter {
    public final LocationUpdates owner;

    public LocationCallbackAdapter(LocationUpdates owner) {
        this.owner = owner;
    }
}
