package model;

/** Points at a trip: its id and the id of its order. */
public final class TripReference {
    public final String tripId;
    public final String orderId;

    public TripReference(String tripId, String orderId) {
        this.tripId = tripId;
        this.orderId = orderId;
    }
}
