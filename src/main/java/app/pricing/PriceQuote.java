package app.pricing;

/** The price quoted for an order: amount in minor units and its currency. */
public final class PriceQuote {
    public final long amount;
    public final String currency;

    public PriceQuote(long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
