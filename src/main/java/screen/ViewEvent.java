package screen;

/** What the order screen's view is told to do. */
public enum ViewEvent {
    SHOW_PROGRESS,
    SHOW_WALLET_BALANCE_VALIDATION_ERROR,
    SHOW_PAYMENT_TYPE,
    SHOW_TIME,
    SELECT_SERVICE_CLASS,
    SHOW_PAYMENT,
    SHOW_ROUTE_LEG
}
