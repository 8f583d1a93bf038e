package app.order;

/** What the passenger did on an order's contact screen. */
public enum ContactEventKind {
    EXIT,
    CANCEL_ORDER_WITH_CONFIRMED_FEE,
    CALL_TO_COMPANY,
    MAIL_TO_COMPANY
}
