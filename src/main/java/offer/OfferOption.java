package offer;

import model.Money;

/** One priced option of an offer: its name and price. */
public final class OfferOption {
    public final String name;
    public final Money price;

    public OfferOption(String name, Money price) {
        this.name = name;
        this.price = price;
    }
}
