package paymentlist;

import app.messages.PaymentMethodKind;

import payment.SavedCard;

/**
 * One row of the payment method list: the method's kind, the saved card it stands for (null for a
 * method without a card), whether it is the chosen one, whether the card is missing from the
 * account's card list, and whether the card is still waiting to be accepted.
 */
public final class PaymentMethodRequest {
    public final PaymentMethodKind kind;
    public final SavedCard card;
    public final boolean selected;
    public final boolean missing;
    public final boolean acceptedPending;

    public PaymentMethodRequest(PaymentMethodKind kind, SavedCard card, boolean selected, boolean missing, boolean acceptedPending) {
        this.kind = kind;
        this.card = card;
        this.selected = selected;
        this.missing = missing;
        this.acceptedPending = acceptedPending;
    }
}
