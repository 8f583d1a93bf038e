package app.payment.ui;

import java.util.List;

/** The bonus levels offered (Money each) and the amount of the one selected. */
public final class BonusInfo {
    public final long selectedAmount;
    public final List levels;

    public BonusInfo(long selectedAmount, List levels) {
        this.selectedAmount = selectedAmount;
        this.levels = levels;
    }
}
