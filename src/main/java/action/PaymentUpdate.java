package action;

import model.Money;

/** What the payment screen shows about a payment: the amount, its state code (2: failed) and a message (null for none). */
public final class PaymentUpdate {
    public final Money amount;
    public final int state;
    public final String message;

    public PaymentUpdate(Money amount, int state, String message) {
        this.amount = amount;
        this.state = state;
        this.message = message;
    }
}
