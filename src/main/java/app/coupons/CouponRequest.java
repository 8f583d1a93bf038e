package app.coupons;

/** A coupon the passenger asked to apply to a trip, as CouponService takes it. */
public final class CouponRequest {
}
