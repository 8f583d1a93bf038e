package app.card3ds;

import payment.PaymentState;

/** A card top-up answer: with the 3-D Secure page the card's bank asks to open, or null. */
public final class CardPaymentState extends PaymentState {
    public final String redirectUrl;

    public CardPaymentState(PaymentState state, String redirectUrl) {
        super(state);
        this.redirectUrl = redirectUrl;
    }
}
