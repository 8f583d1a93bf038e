/*
 * Turns an index into one of three list-driven screens: top-up, payment or cards. Each is built
 * from the same item list and the owner's router on every get call. Top-up screens fade in,
 * payment screens enter from the bottom, and cards screens slide left to right. Indexes 0, 3 and 6
 * give top-up; 1, 2, 4, 7, 8 and 9 give payment; 5 and any other value give cards.
 */
package factory;

import java.util.List;
import java.util.function.Supplier;
import transition.TransitionType;

public final class IndexedListSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    /**
     * The list reference is handed unchanged to whichever screen is built, and the supplier itself
     * never reads it.
     */
    public final List items;

    public IndexedListSupplier(Dependencies owner, List items, int index) {
        this.index = index;
        this.owner = owner;
        this.items = items;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        switch(this.index) {
            case 0:
                screen = new app.topup.TopUpScreen(this.owner.router, this.items);
                screen.transition = TransitionType.FADE;
                return screen;
            case 1:
                screen = new app.payment.PaymentScreen(this.owner.router, this.items, true);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 2:
                screen = new app.payment.PaymentScreen(this.owner.router, this.items, true);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 3:
                screen = new app.topup.TopUpScreen(this.owner.router, this.items);
                screen.transition = TransitionType.FADE;
                return screen;
            case 4:
                screen = new app.payment.PaymentScreen(this.owner.router, this.items, true);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 5:
                screen = new app.cards2.CardsPresenter(this.owner.router, this.items);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 6:
                screen = new app.topup.TopUpScreen(this.owner.router, this.items);
                screen.transition = TransitionType.FADE;
                return screen;
            case 7:
                screen = new app.payment.PaymentScreen(this.owner.router, this.items, true);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 8:
                // Index 8 is the only payment case that passes false as the third argument; every
                // other payment case passes true.
                screen = new app.payment.PaymentScreen(this.owner.router, this.items, false);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 9:
                screen = new app.payment.PaymentScreen(this.owner.router, this.items, true);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            // Negative indexes and indexes above 9 land here and produce the same cards screen as
            // index 5.
            default:
                screen = new app.cards2.CardsPresenter(this.owner.router, this.items);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
        }
    }
}
