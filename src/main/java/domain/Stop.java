package domain;

/** One stop of a trip's itinerary: where it is, or null when only its address is known. */
public final class Stop {
    public final GeoLocation location;

    public Stop(GeoLocation location) {
        this.location = location;
    }
}
