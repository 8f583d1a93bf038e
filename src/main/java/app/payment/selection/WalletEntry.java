package app.payment.selection;

import app.model.Card;

import java.util.List;

/** A wallet offered for payment: its card, its amounts (model.Money, maybe none), its id and its label. */
public final class WalletEntry {
    public final Card card;
    public final List money;
    public final Object id;
    public final String label;

    public WalletEntry(Card card, List money, Object id, String label) {
        this.card = card;
        this.money = money;
        this.id = id;
        this.label = label;
    }
}
