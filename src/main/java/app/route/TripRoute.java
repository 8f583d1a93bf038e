package app.route;

/** Where a payment selection goes next. */
public enum TripRoute {
    /** Choose the currency to pay in. */
    SELECT_CURRENCY,
    /** Choose the merchant's card to pay with. */
    SELECT_MERCHANT
}
