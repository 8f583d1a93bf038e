package checkout;

import app.registry.PaymentDetails;
import model.Money;

/** A payment method a card's gateway offers (one of PaymentProvider.methods): how it pays and the amount it holds. */
public final class GatewayMethod {
    public final PaymentDetails details;
    public final Money amount;

    public GatewayMethod(PaymentDetails details, Money amount) {
        this.details = details;
        this.amount = amount;
    }
}
