package slots;

import messages.TimeValue;
import pickups.PickupSlot;

/** A pickup slot at one time. */
public final class TimeSlot extends PickupSlot {
    public TimeSlot(TimeValue time) {
        super(time);
    }
}
