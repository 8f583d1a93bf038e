package app.payment.selection;

import app.model.Card;

import model.Money;

/** A wallet row of the payment selection list: its card, label, amount (or null), whether it is selected, its icons and index label. */
public final class PaymentSelectionItem {
    public final Card card;
    public final String label;
    public final Money money;
    public final boolean selected;
    public final Object icons;
    public final String indexLabel;

    public PaymentSelectionItem(Card card, String label, Money money, boolean selected, Object icons, String indexLabel) {
        this.card = card;
        this.label = label;
        this.money = money;
        this.selected = selected;
        this.icons = icons;
        this.indexLabel = indexLabel;
    }
}
