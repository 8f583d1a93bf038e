package app.methods;

import app.cards.CardType;

/** A saved credit card in the payment method list; expired cards cannot be chosen. */
public class CreditCardItem extends PaymentMethod {
    public final boolean expired;

    public CreditCardItem(boolean expired) {
        super(CardType.CREDIT_CARD);
        this.expired = expired;
    }
}
