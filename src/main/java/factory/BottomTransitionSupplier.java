/*
 * Builds a new waypoint screen on each get call, from the owner's router plus the stored order
 * stream and index, and sets it to enter from the bottom.
 */
package factory;

import app.booking.filter.OrderStream;
import java.util.function.Supplier;
import transition.TransitionType;

public final class BottomTransitionSupplier implements Supplier {
    public final Dependencies owner;
    public final OrderStream data;
    public final int index;

    public BottomTransitionSupplier(Dependencies owner, OrderStream data, int index) {
        this.owner = owner;
        this.data = data;
        this.index = index;
    }

    public final Object get() {
        app.signup.ScreenController screen = new app.payment.WaypointPresenter(this.owner.router, this.data, this.index);
        screen.transition = TransitionType.TO_BOTTOM;
        return screen;
    }
}
