package quotes;

import java.util.List;

/**
 * A price quote for the order: its fare, once known, and the offers (Offer) it holds. The order summary reads its quotes
 * stream as the payment it shows too (WalletConsumer kind 5 takes it as a payments.EmptyPayment): one type under two names.
 */
public final class Quote extends payments.EmptyPayment {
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
    /** The route's points (app.model.AddressBuilder), pickup first, the quote is for. */
    public List waypoints = new java.util.ArrayList();

    public Quote(List receivedOffers) {
        super(new Option(new State(null, app.messages.AvailabilityLevel.HIDDEN))); // no payment chosen for it yet
        this.receivedOffers = receivedOffers;
    }
}
