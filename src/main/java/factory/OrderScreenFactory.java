package factory;

import java.util.function.Supplier;

import orderflow.OrderState;

import orderscreens.OrderChildScreen;

import transition.TransitionType;

/**
 * Builds a screen that edits part of the order summary's state: kind 1 the payment methods (the order's payment method page,
 * as the confirm page's Choose how to pay opens it), 2 the
 * stops of a route with more than three points.
 */
public final class OrderScreenFactory implements Supplier {
    public final Dependencies owner;
    public final OrderState state;
    public final int kind;

    public OrderScreenFactory(Dependencies owner, OrderState state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 1) {
            return new app.payment.methods.PaymentMethodsPresenter(owner.services, state.order); // Choose how to pay, the order's
        }
        OrderChildScreen screen = new OrderChildScreen(owner.router, kind, state);
        screen.transition = TransitionType.RIGHT_TO_LEFT;
        return screen;
    }
}
