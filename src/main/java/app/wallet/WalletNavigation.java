package app.wallet;

import app.registry.PaymentType2;

/**
 * Where a "navigate to wallet" link points: the wallet card id, the payment type, and the amount
 * and order key of a payment to continue there. All but the payment type may be null.
 */
public final class WalletNavigation {
    public final String cardId;
    public final PaymentType2 paymentType;
    public final String amount;
    public final String orderKey;

    public WalletNavigation(String cardId, PaymentType2 paymentType, String amount, String orderKey) {
        this.cardId = cardId;
        this.paymentType = paymentType;
        this.amount = amount;
        this.orderKey = orderKey;
    }
}
