package app.viewstate;

/** One-off effects of the order screen: the order was cancelled, there is (or is no longer) an unread chat message. */
public enum OrderEffectType {
    NOTIFY_ORDER_CANCELLED,
    SET_HAS_UNREAD_MESSAGE,
}
