package pricing;

import model.Money;

/** A price of the order for one tariff: the ride's price and the total with extras. */
public final class PriceOption {
    public final Money price;
    public final Money total;

    public PriceOption(Money price, Money total) {
        this.price = price;
        this.total = total;
    }
}
