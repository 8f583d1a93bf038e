package choice;

/** The tip amount the passenger picked; amounts equal to it show as selected. */
public final class TipsSelection {
    public double selectedAmount;

    public TipsSelection(double selectedAmount) {
        this.selectedAmount = selectedAmount;
    }
}
