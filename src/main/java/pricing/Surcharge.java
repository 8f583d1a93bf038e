package pricing;

import model.Money;

/** The surge applied to a price: its bounds, the multiplier, and whether it is in force. */
public final class Surcharge {
    public final Money minPrice;
    public final double multiplier;
    public final Money maxPrice;
    public final boolean applied;

    public Surcharge(Money minPrice, double multiplier, Money maxPrice, boolean applied) {
        this.minPrice = minPrice;
        this.multiplier = multiplier;
        this.maxPrice = maxPrice;
        this.applied = applied;
    }
}
