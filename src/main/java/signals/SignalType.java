package signals;

/** What the order confirmation screen tells its view. */
public enum SignalType {
    NOTIFY_TOLLS_NOT_INCLUDED,
    SHOW_COST,
    ALLOW_CONFIRM,
    REQUEST_SELECT_STOP_POINT,
    SHOW_ORDER_CANCEL_CONFIRMATION
}
