package app.ui.state;

/** Keys of what the cancel-order screen shows or does: its title, the progress indicators, the request for a custom reason, and the email to send. */
public enum UiEvent {
    SET_PAGE_TITLE,
    SHOW_PROGRESS,
    SHOW_ORDER_CANCELLING_PROGRESS,
    REQUEST_CUSTOM_REASON_TEXT,
    SEND_EMAIL,
    /** What cancelling the order would mean (the server's answer to a CancellationInfoRequest). */
    SHOW_CANCELLATION_INFO,
}
