package events;

import java.util.List;

/** The bonus amounts the bonus screen offers. */
public final class BonusOptions {
    public final List options;

    public BonusOptions(List options) {
        this.options = options;
    }
}
