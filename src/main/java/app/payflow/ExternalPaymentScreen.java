package app.payflow;

import app.context.ScreenContext;
import app.model.Card;
import app.registry.PaymentType2;

import io.reactivex.rxjava3.core.Single;

/**
 * The screen of a top-up paid outside the app (Pix, Fawry): the passenger pays the provider's order
 * externalId to the account the account Single gives; session is the payment session it watches.
 */
public final class ExternalPaymentScreen extends app.order.flow.OrderScreen {
    public final String externalId;
    public final Card session;
    public final Single account;
    public final PaymentType2 paymentType;

    public ExternalPaymentScreen(ScreenContext resources, String externalId, Card session, Single account, PaymentType2 paymentType) {
        super(resources);
        this.externalId = externalId;
        this.session = session;
        this.account = account;
        this.paymentType = paymentType;
    }
}
