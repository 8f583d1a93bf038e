package rows;

import kotlin.Lazy;

import tip.TipView;

/** A tip row: the amount text (a widgets.PaymentCard) and the selected badge (a TipBadge), found when first used. */
public final class TipRow implements TipView {
    public final Lazy amountText;
    public final Lazy badge;

    public TipRow(Lazy amountText, Lazy badge) {
        this.amountText = amountText;
        this.badge = badge;
    }
}
