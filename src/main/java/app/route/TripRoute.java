package app.route;

/** Where a payment selection goes next. */
public enum TripRoute {
    /** Choose the currency to pay in. */
    SELECT_CURRENCY,
    /** Choose the merchant's card to pay with. */
    SELECT_MERCHANT,
    /** Leave the payment selection screen. */
    EXIT,
    /** Open the explanation of payment methods. */
    ABOUT,
    /** Run one of the listed actions. */
    SELECT_ACTION,
    /** Choose a wallet to pay with. */
    SELECT_WALLET,
    /** Create a new wallet. */
    CREATE_WALLET
}
