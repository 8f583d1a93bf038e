package app.checkout;

/**
 * What the checkout's view reports. The screen dispatches on the ordinal, so the order is fixed:
 * back, wallet balance tap, top-up of a wallet in debt, preorder tap, card info tap, "where to"
 * tap, a ready-made drop-off (its index), an address result, the location policy accepted, and
 * delivery.
 */
public enum CheckoutEventType {
    BACK,
    WALLET_BALANCE_CLICK,
    WALLET_DEBT_TOP_UP_CLICK,
    PREORDER_CLICK,
    CARD_INFO_CLICK,
    WHERE_TO_CLICK,
    DROPOFF_OPTION_CLICK,
    ADDRESS_RESULT,
    LOCATION_POLICY_ACCEPTED,
    DELIVERY_CLICK
}
