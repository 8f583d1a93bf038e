package app.orders;

import android.util.Pair;

import app.context.ScreenContext;
import app.model.Card;
import app.registry.PaymentType2;
import app.startup.App;

import model.Money;

/**
 * The mobile-money payment screen (MTN, M-Pesa): it waits while the passenger confirms the payment
 * with the external order id on the phone; session is the top-up payment's session as the server's
 * pending answer named it (WalletTopUpPresenter hands it on), kept with the screen; no line reads it.
 */
public final class OrderScreen extends app.order.flow.OrderScreen {
    public final String externalId;
    public final Card session;
    public final PaymentType2 paymentType;
    /** The code's terms as the server gave them (MainComponent.termsOf): the amount to pay and when the code runs out (0: never). */
    public final Money amount;
    public final long deadline;
    /** The payment's state as last received; null before the first answer. */
    public app.model2.MobileMoneyPaymentState paymentState;
    /** Turn the received answers into paymentState: for M-Pesa, and for the other providers. */
    public final PaymentStateMapper mpesaMapper;
    public final PaymentStateMapper defaultMapper;

    public OrderScreen(ScreenContext resources, String externalId, Card session, PaymentType2 paymentType) {
        super(resources);
        this.externalId = externalId;
        this.session = session;
        this.paymentType = paymentType;
        Pair<Money, Long> terms = App.instance.mainComponent.termsOf(externalId);
        this.amount = terms.first;
        this.deadline = terms.second;
        this.mpesaMapper = new PaymentStateMapper(externalId);
        this.defaultMapper = new PaymentStateMapper(externalId);
    }
}
