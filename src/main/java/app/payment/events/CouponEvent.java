package app.payment.events;

import app.core.UiEvent;

/** An event of the coupon activation screen: a CouponEventType and its payload. */
public final class CouponEvent extends UiEvent {
    public CouponEvent(CouponEventType type, Object payload) {
        super(type, payload);
    }
}
