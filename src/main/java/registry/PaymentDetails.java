package registry;

import java.util.List;

import app.model.Card;
import app.registry.TopUpResult;

/**
 * A top-up answer as received: the card it concerns, its payment context, the terms of the primary
 * and secondary methods and the listed items. payment.PaymentState is built from it.
 */
public final class PaymentDetails {
    public final Card session;
    public final PaymentContext context;
    public final TopUpResult primary;
    public final List items;
    public final TopUpResult secondary;

    public PaymentDetails(Card session, PaymentContext context, TopUpResult primary, List items, TopUpResult secondary) {
        this.session = session;
        this.context = context;
        this.primary = primary;
        this.items = items;
        this.secondary = secondary;
    }
}
