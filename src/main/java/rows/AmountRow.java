package rows;

import fare.FareView;

import kotlin.Lazy;

/** An amount row: the amount text (a widgets.PaymentCard) and the selected badge (an AmountBadge), found when first used. */
public final class AmountRow implements FareView {
    public final Lazy amountText;
    public final Lazy badge;

    public AmountRow(Lazy amountText, Lazy badge) {
        this.amountText = amountText;
        this.badge = badge;
    }
}
