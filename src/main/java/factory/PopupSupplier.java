/*
 * Makes a payment screen for a dispatcher. The index decides the boolean passed to the screen and
 * whether a transition is set.
 */
package factory;

import app.dispatch5.Dispatcher;
import app.payment.PaymentScreen;
import java.util.function.Supplier;
import transition.TransitionType;

public final class PopupSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final Dispatcher data;

    public PopupSupplier(Dependencies owner, Dispatcher data, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
    }

    public final Object get() {
        Object result;
        PaymentScreen screen;
        Dependencies params;
        // Index 0 passes true and index 1 passes false. Both set the bottom transition and break
        // to the shared return.
        switch(this.index) {
            case 0:
                params = this.owner;
                screen = new PaymentScreen(params.router, this.data, true);
                screen.transition = TransitionType.TO_BOTTOM;
                result = screen;
                break;
            case 1:
                params = this.owner;
                screen = new PaymentScreen(params.router, this.data, false);
                screen.transition = TransitionType.TO_BOTTOM;
                result = screen;
                break;
            default:
                // Any other index passes false and leaves the transition as the constructor set
                // it.
                result = new PaymentScreen(this.owner.router, this.data, false);
        }

        return result;
    }
}
