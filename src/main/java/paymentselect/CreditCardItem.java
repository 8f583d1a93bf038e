package paymentselect;

import app.messages.PaymentMethodKind;

import payment.SavedCard;

/** The row of a saved credit card: the card, whether it is the primary card, and whether it may be edited. */
public final class CreditCardItem {
    public final PaymentMethodKind kind;
    public final SavedCard card;
    public final boolean primary;
    public final boolean selected;
    public final boolean editable;

    public CreditCardItem(PaymentMethodKind kind, SavedCard card, boolean primary, boolean selected, boolean editable) {
        this.kind = kind;
        this.card = card;
        this.primary = primary;
        this.selected = selected;
        this.editable = editable;
    }
}
