package app.region;

/** How a region's order form treats a field (the dropoff, for instance). */
public enum TripField {
    REQUIRED,
    OPTIONAL,
    HIDDEN
}
