/*
 * Builds one of three address-related screens from an address builder. Each screen is created anew
 * on every get call and enters from the bottom.
 */
package factory;

import app.model.AddressBuilder;
import java.util.function.Supplier;
import transition.TransitionType;

public final class ListItemSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final AddressBuilder data;

    public ListItemSupplier(Dependencies owner, AddressBuilder data, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        switch(this.index) {
            case 0:
                // Only the place edit screen takes an extra argument, and it is always passed as
                // true here.
                screen = new app.payment.PlaceEditPresenter(this.owner.router, this.data, true);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 1:
                screen = new app.payment.AddressPresenter(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            // Every index other than 0 and 1, including negatives, yields the location waypoint
            // screen.
            default:
                screen = new app.payment.LocationWaypointPresenter(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
        }
    }
}
