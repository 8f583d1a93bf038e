package coupon;

/** How a coupon's value is meant: a fixed amount off, or a percentage of the fare. */
public enum CouponType {
    AMOUNT,
    PERCENT
}
