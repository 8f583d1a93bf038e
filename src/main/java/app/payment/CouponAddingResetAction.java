/*
 * An RxJava Action that, when run, sets SHOW_COUPON_ADDING to false on its OrderListPresenter,
 * which turns the coupon-adding indicator off.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Action;

import app.viewstate.CouponViewState;

public final class CouponAddingResetAction implements Action {
    public final int kind;
    public final OrderListPresenter owner;

    public CouponAddingResetAction(OrderListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        var o = this.owner;
        // Both branches make the same call, so the result does not depend on kind.
        switch (kind) {
            case 0 ->
                    o.setViewState(CouponViewState.SHOW_COUPON_ADDING, Boolean.FALSE);
            default ->
                    o.setViewState(CouponViewState.SHOW_COUPON_ADDING, Boolean.FALSE);
        }
    }
}
