package app.payment;

import api.ApiResponse;

import app.viewstate.CouponViewCommand;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * What the coupon activation screen does along the activation, chosen by kind: 0 notes whether
 * the server accepted the coupon, 1 notes the activation, 2 shows the progress indicator when the
 * chain starts, 3 ends the screen (with itself, whose fields its openers read) once the activation is done.
 */
public final class CouponActivationConsumer implements Consumer<Object> {
    public final CouponActivationPresenter presenter;
    public final int kind;

    public CouponActivationConsumer(CouponActivationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.couponValid = ((ApiResponse) value).isSuccessful();
                return;
            case 1:
                presenter.activated = Boolean.TRUE;
                return;
            case 2:
                presenter.updateView(CouponViewCommand.SHOW_PROGRESS, true);
                return;
            case 3:
                // the screen ends with itself, as its openers read its fields (couponValid, couponStore) from what it ends with
                presenter.finish(presenter);
                return;
            default:
                throw new IllegalStateException("Unknown CouponActivationConsumer kind " + kind);
        }
    }
}
