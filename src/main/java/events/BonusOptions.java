package events;

import java.util.List;

/** The bonus amounts the bonus screen offers, and the one selected (the options' item mapper reads it as a BonusSelection). */
public final class BonusOptions extends choice.BonusSelection {
    public final List options;

    public BonusOptions(long selectedAmount, List options) {
        super(selectedAmount);
        this.options = options;
    }
}
