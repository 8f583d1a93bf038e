package factory;

import app.model.Card;
import app.registry.PaymentDetails;

import java.util.function.Supplier;

/**
 * Builds the mobile-money payment screen for an account and its payment details (M-Pesa, MTN):
 * the same screen DualScreenSupplier builds, which it hands the work to.
 */
public final class PaymentScreenFactory implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final Card data;
    public final PaymentDetails extra;

    public PaymentScreenFactory(Dependencies owner, Card data, PaymentDetails extra, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object get() {
        return new DualScreenSupplier(owner, data, extra, index).get();
    }
}
