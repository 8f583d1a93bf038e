package screenfactory;

import factory.Dependencies;

import java.util.function.Supplier;

import orderscreens.OrderChildScreen;

import transition.TransitionType;

/**
 * Builds the order summary's sheet screens by kind: 8 picks the pickup time (args: the
 * pickup.PickupSlots), 14 edits the note to the driver (args: the notes.OrderNote), 30 edits one
 * route point (args: an android.util.Pair of the orderflow.OrderState and the
 * navigation.WaypointRequest).
 */
public final class ScreenFactories implements Supplier {
    public final int kind;
    public final Dependencies owner;
    public final Object args;

    public ScreenFactories(int kind, Dependencies owner, Object args) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final Object get() {
        OrderChildScreen screen = new OrderChildScreen(owner.router, kind, args);
        screen.transition = kind == 30 ? TransitionType.RIGHT_TO_LEFT : TransitionType.FROM_BOTTOM;
        return screen;
    }
}
