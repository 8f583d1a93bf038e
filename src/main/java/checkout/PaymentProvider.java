package checkout;

import app.registry.CurrencyCode;
import app.registry.PaymentDetails;
import io.reactivex.rxjava3.core.Single;
import java.util.List;

/**
 * A payment gateway of one card: the payment methods it offers (each read through ItemSelector for
 * its amount) and the step that prepares a payment by a method in a currency.
 */
public abstract class PaymentProvider {
    public final List methods;

    protected PaymentProvider(List methods) {
        this.methods = methods;
    }

    /** Prepares a payment by the given method in the given currency; emits what the gateway answers. */
    public abstract Single prepare(PaymentDetails method, CurrencyCode currency);
}
