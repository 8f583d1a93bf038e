package app.methods;

import app.cards.CardType;

/** An entry of the payment method list, of one card type. */
public class PaymentMethod {
    public final CardType type;

    public PaymentMethod(CardType type) {
        this.type = type;
    }
}
