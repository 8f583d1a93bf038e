package app.screens;

/** What the coupons screen shows: the passenger's coupons. */
public enum CouponsAction {
    SHOW_COUPONS
}
