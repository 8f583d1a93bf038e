package app.payflow;

import android.util.Pair;

import app.context.ScreenContext;
import app.model.Card;
import app.registry.PaymentType2;
import app.startup.App;

import io.reactivex.rxjava3.core.Single;

import model.Money;

/**
 * The screen of a top-up paid outside the app (Pix, Fawry): the passenger pays the provider's order
 * externalId to the account the account Single gives; session is the top-up payment's session as
 * the server's pending answer named it (PaymentState.session, which that payment's updates carry),
 * kept with the screen; no line reads it.
 */
public final class ExternalPaymentScreen extends app.order.flow.OrderScreen {
    public final String externalId;
    public final Card session;
    public final Single account;
    public final PaymentType2 paymentType;
    /** The code's terms as the server gave them (MainComponent.termsOf): the amount to pay and when the code runs out (0: never). */
    public final Money amount;
    public final long deadline;

    public ExternalPaymentScreen(ScreenContext resources, String externalId, Card session, Single account, PaymentType2 paymentType) {
        super(resources);
        this.externalId = externalId;
        this.session = session;
        this.account = account;
        this.paymentType = paymentType;
        Pair<Money, Long> terms = App.instance.mainComponent.termsOf(externalId);
        this.amount = terms.first;
        this.deadline = terms.second;
    }
}
