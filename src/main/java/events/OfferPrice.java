package events;

import app.model.Currency2;

import model.Money;

/** An offer's price, its currency, and whether demand is high where it is offered. */
public final class OfferPrice {
    public final Money amount;
    public final Currency2 currency;
    public final boolean highDemand;

    public OfferPrice(Money amount, Currency2 currency, boolean highDemand) {
        this.amount = amount;
        this.currency = currency;
        this.highDemand = highDemand;
    }
}
