package app.commands;

/**
 * The rows of the wallet menu, in their order (the wallet screen dispatches a click on the
 * ordinal): the payment methods, the default tip, the coupons and the transactions history.
 */
public enum Callback {
    PAYMENTS,
    TIPS,
    COUPONS,
    TRANSACTIONS,
}
