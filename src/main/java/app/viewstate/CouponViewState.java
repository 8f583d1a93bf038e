package app.viewstate;

/** Keys of what the coupons screen shows: the coupon list, the coupon-adding indicator and a coupon the server refused. */
public enum CouponViewState {
    SHOW_COUPONS,
    SHOW_COUPON_ADDING,
    SHOW_COUPON_REFUSED,
}
