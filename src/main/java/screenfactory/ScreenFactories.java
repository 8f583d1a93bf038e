package screenfactory;

import factory.Dependencies;

import java.util.function.Supplier;

import orderscreens.OrderChildScreen;

import transition.TransitionType;

/**
 * Builds the order summary's sheet screens by kind: 8 picks the pickup time (args: the
 * pickup.PickupSlots), 14 the pickup details, the note to the driver and the pickup's comment (args:
 * the notes.OrderNote, whose order the page, FadeSupplier 0, keeps them in), 30 edits one route point
 * (args: an android.util.Pair of the orderflow.OrderState and the navigation.WaypointRequest).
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
        if (kind == 14) {
            return new factory.FadeSupplier(owner, ((notes.OrderNote) args).order, 0).get();
        }
        OrderChildScreen screen = new OrderChildScreen(owner.router, kind, args);
        screen.transition = kind == 30 ? TransitionType.RIGHT_TO_LEFT : TransitionType.FROM_BOTTOM;
        return screen;
    }
}
