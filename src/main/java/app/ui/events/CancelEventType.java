package app.ui.events;

/**
 * What the cancel-order screen reports, in this order (dispatched on the ordinal): closed, picked
 * a reason (payload: CancellationReason), typed the custom reason (payload: String), asked to be
 * notified, chose to change the pickup instead, asked for help (SOS), asked to write an email.
 */
public enum CancelEventType {
    CLOSE,
    REASON_SELECTED,
    CUSTOM_TEXT_CHANGED,
    NOTIFY,
    CHANGE_PICKUP,
    SOS,
    SEND_EMAIL,
}
