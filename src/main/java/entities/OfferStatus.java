package entities;

/** The state of a promo offer; only ACTIVE offers can be used. */
public enum OfferStatus {
    ACTIVE,
    INACTIVE,
    EXPIRED
}
