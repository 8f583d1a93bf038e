/*
 * An RxJava Function that maps a CouponRequest to the coupon service's resolve completable for the
 * presenter's current trip.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Function;

import app.billing.CouponService;
import app.coupons.CouponRequest;
import trips.Trip;

public final class CouponLoadFunction implements Function {
    public final int kind;
    public final OrderListPresenter owner;

    public CouponLoadFunction(OrderListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object data) {
        var o = this.owner;
        var request = (CouponRequest) data;
        return switch (kind) {
            case 0 -> ((CouponService) o.ordersModel).resolveCompletable(
                    (Trip) o.subject,
                    request);
            // Other kinds wrap the call: subscribing sets SHOW_COUPON_ADDING to true through
            // CouponConsumer kind 2, and termination or disposal resets it to false through
            // CouponAddingResetAction.
            default -> ((CouponService) o.ordersModel).resolveCompletable(
                            (Trip) o.subject,
                            request)
                    .doOnSubscribe(new CouponConsumer(o, 2))
                    .doFinally(new CouponAddingResetAction(o, 1));
        };
    }
}
