/*
 * Builds a resource-holder screen from the owner's router and session extras, with TO_BOTTOM for
 * both transition arguments.
 */
package factory;

import app.protocol.SessionExtras;
import java.util.function.Supplier;
import transition.TransitionType;

public final class ParamScreenSupplier implements Supplier {
    public final Dependencies owner;
    public final SessionExtras data;
    public final boolean flag;

    public ParamScreenSupplier(Dependencies owner, SessionExtras data) {
        this.owner = owner;
        this.data = data;
        // Always false here, so every screen built by this supplier gets keepOpen set to false.
        this.flag = false;
    }

    public final Object get() {
        TransitionType enterTransition = TransitionType.TO_BOTTOM;
        app.payment.ResourceHolder screen = new app.payment.ResourceHolder(this.owner.router, this.data, true, true, enterTransition, enterTransition, true);
        screen.keepOpen = this.flag;
        return screen;
    }
}
