package rates;

import app.model.RouteLeg;
import model.Money;

/**
 * The rate of one service class: its tariff and price, the price before a surge (oldPrice, null
 * without one) and the quote that surge came from, whether it is recommended, and its route leg.
 */
public final class RateEntry {
    public Object tariff;
    public Money price;
    public Money oldPrice;
    public Object quoteId;
    public boolean recommended;
    public boolean applied;
    public RouteLeg leg;
}
