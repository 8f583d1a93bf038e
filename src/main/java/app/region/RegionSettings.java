package app.region;

/** A region's order form settings. */
public final class RegionSettings {
    /** How the dropoff field is treated. */
    public TripField dropoffField = TripField.OPTIONAL;
    /** Most route points an order may have, pickup and dropoff included; 0 or less when not set. */
    public int maxWaypoints;
}
