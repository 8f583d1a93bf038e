package app.messages;

import app.model.Card;

import java.util.List;

/**
 * A tariff as it is offered at one place: its card and class (airline, cabin), how it may be paid,
 * its options and seats, and the price info shown for it.
 */
public class Fare extends BaseFare {
    /** The card key the fare is listed under. */
    public Card cardKey;
    /** The card (tariff) the fare belongs to. */
    public Card card;
    /** Ids of the payment methods the fare takes. */
    public List paymentIds;
    /** How the fare may be paid (model.PaymentType). */
    public List paymentTypes;
    /** The card types (registry.CardType) the fare takes saved cards of. */
    public List cardTypes;
    /** Whether the fare is left out of offers. */
    public boolean excluded;
    public String airline;
    public String cabin;
    public boolean premium;
    /** Whether the fare may be booked for later. */
    public boolean preorderAvailable;
    /** The fare's options (app.model.Option). */
    public List options;
    /** Seats the vehicle has. */
    public int capacity;
    /** The price info shown for the fare. */
    public Object priceInfo;
}
