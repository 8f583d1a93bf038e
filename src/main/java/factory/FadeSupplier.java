/*
 * Picks one of three payment screens over the same order stream by a fixed index, creating a new
 * instance on each get call. Only the payment methods screen is set to fade, and it is reached by
 * index 1 or by any index outside 0 to 2. Indexes 0 and 2 leave the transition untouched.
 */
package factory;

import app.booking.filter.OrderStream;
import app.payment.PaymentFilterPresenter;
import app.payment.SessionController;
import java.util.function.Supplier;
import transition.TransitionType;

public final class FadeSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final OrderStream data;

    public FadeSupplier(Dependencies owner, OrderStream data, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        app.booking.filter.OrderStream orderStream;
        switch(this.index) {
            case 0:
                // The session and filter screens take the stream through a local copy of the
                // reference and get no transition assignment.
                orderStream = this.data;
                screen = new SessionController(this.owner.router, orderStream);
                return screen;
            case 1:
                screen = new app.payment.methods.PaymentMethodsPresenter(this.owner.router, this.data);
                screen.transition = TransitionType.FADE;
                return screen;
            case 2:
                orderStream = this.data;
                screen = new PaymentFilterPresenter(this.owner.router, orderStream);
                return screen;
            default:
                screen = new app.payment.methods.PaymentMethodsPresenter(this.owner.router, this.data);
                screen.transition = TransitionType.FADE;
                return screen;
        }
    }
}
