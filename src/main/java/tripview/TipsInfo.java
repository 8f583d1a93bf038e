package tripview;

/** The tip section of the trip screen: whether a tip can be charged to a card, the tip set, and whether it is being edited. */
public final class TipsInfo {
    public final boolean payableByCard;
    public final Double amount;
    public final boolean editing;

    public TipsInfo(boolean payableByCard, Double amount, boolean editing) {
        this.payableByCard = payableByCard;
        this.amount = amount;
        this.editing = editing;
    }
}
