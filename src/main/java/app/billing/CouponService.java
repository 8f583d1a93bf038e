package app.billing;

import app.coupons.CouponRequest;

import io.reactivex.rxjava3.core.Completable;

import trips.Trip;

/** Applies coupons to trips. */
public interface CouponService {
    /** Applies the requested coupon to the trip; completes once the server accepted it. */
    Completable resolveCompletable(Trip trip, CouponRequest request);
}
