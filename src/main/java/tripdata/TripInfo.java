package tripdata;

/** A trip's ids with the label it is shown under. */
public final class TripInfo {
    public final String tripId;
    public final String orderId;
    public final String label;

    public TripInfo(String tripId, String orderId, String label) {
        this.tripId = tripId;
        this.orderId = orderId;
        this.label = label;
    }
}
