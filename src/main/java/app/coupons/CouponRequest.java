package app.coupons;

/** A coupon the passenger asked to apply to a trip, as CouponService takes it. */
public final class CouponRequest {
    /** The coupon's code, as the passenger typed it. */
    public final String code;

    public CouponRequest(String code) {
        this.code = code;
    }
}
