package events;

/**
 * What the order detail screen reports, in this order (dispatched on the ordinal): closed, asked
 * to change the order, asked to delete it, reported a problem, asked for the contact, asked for
 * the receipt, confirmed the deletion, acknowledged the order.
 */
public enum OrderDetailEventType {
    CLOSE,
    CHANGE,
    DELETE,
    REPORT_PROBLEM,
    CONTACT,
    RECEIPT,
    CONFIRM_DELETE,
    ACKNOWLEDGE,
}
