package callables;

import java.util.concurrent.Callable;

import wallet.Coupon;

/**
 * Reads a wallet coupon, chosen by kind; kind 9 gives the coupon's stored validation answer, or
 * null (an empty Maybe) while the coupon has not been validated yet.
 */
public final class CouponCallable implements Callable<Object> {
    public final Coupon coupon;
    public final int kind;

    public CouponCallable(Coupon coupon, int kind) {
        this.coupon = coupon;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 9) {
            throw new IllegalStateException("Unknown CouponCallable kind " + kind);
        }
        return coupon.validation;
    }
}
