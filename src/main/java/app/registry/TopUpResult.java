package app.registry;

import model.Money;

/** The top-up terms a payment method offers: the smallest amount it accepts (null when unbounded). */
public final class TopUpResult {
    public final Money minimumAmount;

    public TopUpResult(Money minimumAmount) {
        this.minimumAmount = minimumAmount;
    }
}
