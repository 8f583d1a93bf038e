package offer;

import app.model.Currency2;

/** A row of the offer list: one option, priced in its group's currency. */
public final class OfferLine {
    public final OfferOption option;
    public final Currency2 currency;

    public OfferLine(OfferOption option, Currency2 currency) {
        this.option = option;
        this.currency = currency;
    }
}
