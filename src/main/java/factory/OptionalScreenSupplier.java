/*
 * Builds a wallet, order list or place screen from an optional card, chosen by index. The
 * one-argument constructor fixes index 0 and a null card, so a supplier made that way always
 * yields the wallet screen with no card.
 */
package factory;

import app.model.Card;
import java.util.function.Supplier;
import transition.TransitionType;

public final class OptionalScreenSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final Card data;

    public OptionalScreenSupplier(Dependencies owner) {
        this.index = 0;
        this.owner = owner;
        this.data = null;
    }

    /**
     * With an explicit index, 3 and 4 give the search screen, 1 gives the order list, and 2 or any
     * value outside 0 to 4 gives the places screen.
     */
    public OptionalScreenSupplier(Dependencies owner, Card data, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        switch(this.index) {
            case 0:
                screen = new app.payment.WalletPresenter2(this.owner.router, true, this.data, null);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 1:
                // The order list screen is returned with no transition assignment, unlike every
                // other branch here.
                return new app.payment.OrderListPresenter(this.owner.router, this.data);
            case 2:
                screen = new app.places.PlacesScreen(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 3:
                screen = new app.places.PlaceSearchScreen(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 4:
                screen = new app.places.PlaceSearchScreen(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            default:
                screen = new app.places.PlacesScreen(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
        }
    }
}
