package quotes;

import java.util.List;

/** A price quote for the order: its fare, once known, and the offers (Offer) it holds. */
public final class Quote {
    public Object fare;
    /** Null until first read. */
    public List offers;
    /** The offers as they came from the server, from which offers is built. */
    public final List receivedOffers;
    /** The card types the quote's tariffs accept. */
    public List cardTypes;
    /** The surge of the quote: the least and most it may cost and the multiplier; null and 0 without a surge. */
    public model.Money minPrice;
    public double multiplier;
    public model.Money maxPrice;

    public Quote(List receivedOffers) {
        this.receivedOffers = receivedOffers;
    }
}
