package events;

/**
 * What a state message of the offer screen carries (OfferEvent type). The presenter dispatches on
 * the ordinal, so the order is fixed.
 */
public enum OfferEventType {
    /** Payload: the OfferInput the screen was opened with. */
    INPUT,
    /** Payload: the OfferDetails (tariff and trip duration). */
    DETAILS,
    /** Payload: the collection of PaymentTypes the offer accepts. */
    PAYMENT_METHODS,
    /** Payload: the OfferPrice, or null when there is none. */
    PRICE,
    /** Payload: the list of OfferGroups to list. */
    GROUPS,
    /** Payload: the DestinationList of the trip. */
    DESTINATIONS
}
