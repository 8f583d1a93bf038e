package paymentrequest;

import app.messages.PaymentMethodKind;

import payment.SavedCard;

/** Asks for the selection-list row of one payment method, with the card it uses (null for none) and how it is marked. */
public final class PaymentMethodRequest {
    public final PaymentMethodKind kind;
    public final SavedCard card;
    public final boolean primaryCard;
    public final boolean selected;
    public final boolean editableCard;

    public PaymentMethodRequest(PaymentMethodKind kind, SavedCard card, boolean primaryCard, boolean selected,
            boolean editableCard) {
        this.kind = kind;
        this.card = card;
        this.primaryCard = primaryCard;
        this.selected = selected;
        this.editableCard = editableCard;
    }
}
