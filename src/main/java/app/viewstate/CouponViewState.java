package app.viewstate;

/** Keys of what the coupons screen shows: the coupon list and the coupon-adding indicator. */
public enum CouponViewState {
    SHOW_COUPONS,
    SHOW_COUPON_ADDING,
}
