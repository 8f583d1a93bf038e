package cards;

import fares.PriceMode;

import model.Money;

/** The fare shown on a service card. */
public final class CardFare {
    public boolean unavailable;
    public boolean highDemand;
    /** The fare error, or null. */
    public Object error;
    public Money price;
    public PriceMode priceType;
}
