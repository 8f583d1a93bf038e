package app.registry;

import app.model.Card;

/** The way of paying chosen at checkout: how (details), with which card, and the wallet's reference for it. */
public final class PaymentSelection {
    public final PaymentDetails details;
    public final Card card;
    public final String reference;

    public PaymentSelection(PaymentDetails details, Card card, String reference) {
        this.details = details;
        this.card = card;
        this.reference = reference;
    }
}
