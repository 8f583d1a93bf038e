/*
 * Builds a new screen entering TO_BOTTOM on each get() call from a location item, picking the
 * screen by the fixed index. Indexes 0, 2 and 4 build a top-up presenter from the item's top-up
 * parameters. Indexes 1 and 3, and every index not matched, build a coupon-activation presenter
 * from the whole item.
 */
package factory;

import location.LocationItem;
import java.util.function.Supplier;
import transition.TransitionType;

public final class IndexedScreenSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final LocationItem data;

    public IndexedScreenSupplier(Dependencies owner, LocationItem data, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        switch(this.index) {
            case 0:
                // topUpParams() runs on every call rather than at construction, so its result is
                // never stored in this supplier.
                screen = new app.topup.TopUpPresenter(this.owner.router, this.data.topUpParams());
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 1:
                screen = new app.payment.CouponActivationPresenter(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 2:
                screen = new app.topup.TopUpPresenter(this.owner.router, this.data.topUpParams());
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 3:
                screen = new app.payment.CouponActivationPresenter(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 4:
                screen = new app.topup.TopUpPresenter(this.owner.router, this.data.topUpParams());
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            default:
                // Covers 1, 3 and any index above 4 or below 0, e.g. 5 or -1 both yield a
                // coupon-activation screen.
                screen = new app.payment.CouponActivationPresenter(this.owner.router, this.data);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
        }
    }
}
