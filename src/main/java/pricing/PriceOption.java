package pricing;

import model.Money;

/**
 * A price of the order for one tariff: the ride's price and the total with extras. It is what the driver bonus page is
 * opened with (app.bonus.BonusConfig: the bonus adds to the ride's price; the estimate names no type): one type under two names.
 */
public final class PriceOption extends app.bonus.BonusConfig {
    public final Money price;
    public final Money total;

    public PriceOption(Money price, Money total) {
        super(price, null);
        this.price = price;
        this.total = total;
    }
}
