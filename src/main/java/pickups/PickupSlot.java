package pickups;

/** A pickup time the passenger can choose; time holds its value (messages.TimeValue). */
public class PickupSlot {
    public final Object time;

    public PickupSlot(Object time) {
        this.time = time;
    }
}
