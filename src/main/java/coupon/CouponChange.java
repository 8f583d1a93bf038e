package coupon;

import model.Money;

/** A coupon applied to a trip changed: its new value and type, and an optional further amount. */
public final class CouponChange {
    /** The coupon's value: minor currency units for AMOUNT, a percentage for PERCENT. */
    public final double couponValue;
    public final CouponType couponType;
    public final Money secondaryAmount;

    public CouponChange(double couponValue, CouponType couponType, Money secondaryAmount) {
        this.couponValue = couponValue;
        this.couponType = couponType;
        this.secondaryAmount = secondaryAmount;
    }
}
