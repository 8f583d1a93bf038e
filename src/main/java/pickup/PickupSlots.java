package pickup;

import java.util.List;

import orderflow.OrderState;

/** The pickup times (epoch milliseconds, Long) an order may be booked for. */
public final class PickupSlots {
    public final OrderState state;
    public final List slots;

    public PickupSlots(OrderState state, List slots) {
        this.state = state;
        this.slots = slots;
    }
}
