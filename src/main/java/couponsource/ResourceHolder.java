package couponsource;

import coupon.Coupon;

import io.reactivex.rxjava3.core.Single;

/** Where the trip screen loads coupons from: the coupon with the given id. */
public interface ResourceHolder {
    Single<Coupon> loadCoupon(String couponId);
}
