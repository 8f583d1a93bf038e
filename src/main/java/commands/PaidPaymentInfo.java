package commands;

import model.Money;
import model.PaymentType;

/** One paid payment of an order: how it was paid, how much, and the card's name (null unless paid by card). */
public final class PaidPaymentInfo {
    public final PaymentType type;
    public final Money amount;
    public final String cardName;

    public PaidPaymentInfo(PaymentType type, Money amount, String cardName) {
        this.type = type;
        this.amount = amount;
        this.cardName = cardName;
    }
}
