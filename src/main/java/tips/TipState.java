package tips;

/** One tip of the tip list: its amount and whether it is the selected one. */
public final class TipState {
    public final double amount;
    public final boolean visible;

    public TipState(double amount, boolean visible) {
        this.amount = amount;
        this.visible = visible;
    }
}
