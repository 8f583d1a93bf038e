package factory;

import app.booking.filter.OrderStream;
import app.payment.methods.PaymentMethodsPresenter;

import java.util.function.Supplier;

/**
 * Builds a child screen of the order confirmation screen for Dependencies.open. Kind 0: the payment
 * method screen for the order being confirmed, in the parent's screen context.
 */
public final class OrderRequest implements Supplier {
    public final Dependencies owner;
    public final OrderStream order;
    public final int kind;

    public OrderRequest(Dependencies owner, OrderStream order, int kind) {
        this.owner = owner;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind != 0) {
            throw new IllegalStateException("OrderRequest kind " + kind + " is not defined");
        }
        return new PaymentMethodsPresenter(owner.services, order);
    }
}
