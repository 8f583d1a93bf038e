package signals;

import model.Money;

/** The cost shown on the confirmation screen: the ride's price and the total to pay. */
public final class CostInfo {
    public final Money price;
    public final Money total;

    public CostInfo(Money price, Money total) {
        this.price = price;
        this.total = total;
    }
}
