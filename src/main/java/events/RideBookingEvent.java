package events;

/** An event of the ride booking screen: what happened and its payload. */
public final class RideBookingEvent {
    public final Enum<?> type;
    public final Object payload;

    public RideBookingEvent(Enum<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
