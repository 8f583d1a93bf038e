/*
 * Holds five payment values taken as-is from either another PaymentState or a PaymentDetails. Both
 * constructors assign by reference, so items is the same list object as the source's.
 */
package payment;

import java.util.List;

import app.model.Card;

import registry.PaymentContext;
import registry.PaymentDetails;
import app.registry.TopUpResult;

public class PaymentState {
    public final PaymentContext context;
    public final Card session;
    public final TopUpResult primary;
    public final List items;
    public final TopUpResult secondary;

    public PaymentState(final PaymentState model) {
        this.session = model.session;
        this.context = model.context;
        this.primary = model.primary;
        this.items = model.items;
        this.secondary = model.secondary;
    }

    /**
     * Reads the same five fields from PaymentDetails that the copy constructor reads from a
     * PaymentState.
     */
    public PaymentState(final PaymentDetails model) {
        this.session = model.session;
        this.context = model.context;
        this.primary = model.primary;
        this.items = model.items;
        this.secondary = model.secondary;
    }
}
