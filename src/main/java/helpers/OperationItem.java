package helpers;

import coupon.Coupon;
import tripview.TripOperation;

/** One entry of the trip operations menu; the coupon entries carry the coupon held, or null. */
public final class OperationItem {
    public final TripOperation operation;
    public final Coupon coupon;

    public OperationItem(TripOperation operation, Coupon coupon) {
        this.operation = operation;
        this.coupon = coupon;
    }
}
