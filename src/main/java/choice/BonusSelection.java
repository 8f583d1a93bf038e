package choice;

/** The bonus amount the passenger picked, in minor units; amounts equal to it show as selected. */
public class BonusSelection {
    public long selectedAmount;

    public BonusSelection(long selectedAmount) {
        this.selectedAmount = selectedAmount;
    }
}
