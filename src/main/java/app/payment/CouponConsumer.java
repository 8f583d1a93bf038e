package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

import app.util.LoadResult;
import trips.Trip;
import app.viewstate.CouponList;
import app.viewstate.CouponViewState;

/**
 * Kind 3 shows the refusal of a coupon applied; the kinds other than 0 and 3 only turn on the
 * coupon-adding indicator, and CouponAddingResetAction turns it off.
 */
public final class CouponConsumer implements Consumer {
    public final int kind;
    public final OrderListPresenter owner;

    public CouponConsumer(OrderListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object data) {
        var o = this.owner;
        switch (kind) {
            case 0 -> {
                var result = (LoadResult) data;
                var coupons = (Collection) result.first;
                var card = app.model.Card.of(((Trip) result.second).couponId());
                var payment = ((Trip) o.subject).getPayment();
                // A trip without a payment passes null as the payment value, while the card (the
                // coupon the order took) comes from the loaded trip.
                o.setViewState(CouponViewState.SHOW_COUPONS, new CouponList(coupons, payment == null ? null : payment.value, card));
            }
            case 1 ->
                    o.setViewState(CouponViewState.SHOW_COUPON_ADDING, Boolean.TRUE);
            case 3 ->
                    o.setViewState(CouponViewState.SHOW_COUPON_REFUSED, ((Throwable) data).getMessage());
            default ->
                    o.setViewState(CouponViewState.SHOW_COUPON_ADDING, Boolean.TRUE);
        }
    }
}
