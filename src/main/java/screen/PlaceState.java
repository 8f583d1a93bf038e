package screen;

import model.Money;
import pricing.Surcharge;

/** What a service class row shows: tariff, price, the price before a surge, the surge, and its flags. */
public final class PlaceState {
    public final Object tariff;
    public final Money price;
    public final Money oldPrice;
    public final Surcharge surcharge;
    public final boolean recommended;
    /** Set when no rates are known, so the row shows no price. */
    public final boolean empty;

    public PlaceState(Object tariff, Money price, Money oldPrice, Surcharge surcharge, boolean recommended, boolean empty) {
        this.tariff = tariff;
        this.price = price;
        this.oldPrice = oldPrice;
        this.surcharge = surcharge;
        this.recommended = recommended;
        this.empty = empty;
    }
}
