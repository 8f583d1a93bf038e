package app.payment.events;

/**
 * What the coupon activation screen reports, in this order (the presenter dispatches on the
 * ordinal): closed, changed the code (payload: String), asked to activate.
 */
public enum CouponEventType {
    CLOSE,
    CODE_CHANGED,
    ACTIVATE,
}
