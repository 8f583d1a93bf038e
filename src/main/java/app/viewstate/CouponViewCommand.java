package app.viewstate;

/** Keys of what the coupon activation screen shows: whether activate is allowed and the progress indicator. */
public enum CouponViewCommand {
    ALLOW_ACTIVATE,
    SHOW_PROGRESS,
}
