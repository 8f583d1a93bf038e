package dto;

import model.Money;

/** The outcome of a wallet top-up: how it ended and the amount topped up. */
public final class TopUpResult {
    public final PaymentResultStatus status;
    public final Money amount;

    public TopUpResult(PaymentResultStatus status, Money amount) {
        this.status = status;
        this.amount = amount;
    }
}
