package app.quotes;

import app.model.PriceOption;

import java.util.List;

import model.Money;

/** A price for an itinerary: the amount, the option it comes from, whether the itinerary may use it, its extras and the factor applied. */
public final class FareQuote {
    public final Money price;
    public final PriceOption option;
    public final boolean eligible;
    public final List extras;
    public final double factor;

    public FareQuote(Money price, PriceOption option, boolean eligible, List extras, double factor) {
        this.price = price;
        this.option = option;
        this.eligible = eligible;
        this.extras = extras;
        this.factor = factor;
    }
}
