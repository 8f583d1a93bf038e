package app.registry;

import java.util.ArrayList;

/** A card and the payment methods it can pay with (PaymentDetails values); methods may be null. */
public final class CardMethods {
    public final Object card;
    public final ArrayList<Object> methods;

    public CardMethods(Object card, ArrayList<Object> methods) {
        this.card = card;
        this.methods = methods;
    }
}
