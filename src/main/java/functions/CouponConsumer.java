package functions;

import io.reactivex.rxjava3.functions.Consumer;

import wallet.Coupon;

/** Keeps what the server said about a wallet coupon; kind 0 stores the validation answer on the coupon. */
public final class CouponConsumer implements Consumer<Object> {
    public final Coupon coupon;
    public final int kind;

    public CouponConsumer(Coupon coupon, int kind) {
        this.coupon = coupon;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown CouponConsumer kind " + kind);
        }
        coupon.validation = value;
    }
}
