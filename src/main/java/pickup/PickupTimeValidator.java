package pickup;

/** Checks a chosen pickup time against the bookable slots. */
public final class PickupTimeValidator {
    public final PickupSlots slots;

    public PickupTimeValidator(PickupSlots slots) {
        this.slots = slots;
    }

    /** No time (as soon as possible) is always valid; a set time must be one of the slots. */
    public boolean isValid(Long time) {
        return time == null || slots.slots.contains(time);
    }
}
