package paymentevents;

/** What the user did on a payment method screen; the presenters dispatch on the ordinal. */
public enum PaymentEventType {
    /** Back pressed: close. */
    BACK,
    /** Close tapped: close. */
    CLOSE,
    /** Start the add-card flow. */
    ADD_CARD,
    /** A card was picked; payload: its title. */
    CARD_SELECTED,
    /** The picked card was confirmed. */
    CARD_CONFIRMED,
    /** A payment method was picked; payload: its PaymentMethodKind. */
    METHOD_SELECTED,
}
