package storage;

import couponapi.CouponApi;

/** Where wallet coupons are read and changed: the coupon API. */
public final class CouponStore {
    public final CouponApi api;

    public CouponStore(CouponApi api) {
        this.api = api;
    }
}
