/*
 * Builds a place detail screen from a card and payment details, set to enter from the bottom. The
 * index has no effect, because case 0 and the default branch construct the same screen.
 */
package factory;

import app.model.Card;
import app.registry.PaymentDetails;
import java.util.function.Supplier;
import transition.TransitionType;

public final class DualScreenSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final Card data;
    public final PaymentDetails extra;

    public DualScreenSupplier(Dependencies owner, Card data, PaymentDetails extra, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        // Any index, including a negative one, produces the same result.
        switch(this.index) {
            case 0:
                screen = new app.places.PlaceDetailScreen(this.owner.router, this.data, this.extra);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            default:
                screen = new app.places.PlaceDetailScreen(this.owner.router, this.data, this.extra);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
        }
    }
}
