package app.tariff;

import model.Money;

/** A fare that a route leg has of its own, apart from the taximeter. */
public final class LegTariffFare {
    public Money price;

    public LegTariffFare(Money price) {
        this.price = price;
    }
}
