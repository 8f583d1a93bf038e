package usecase;

import app.coupons.CouponRequest;

import gateway.TripGateway;

import io.reactivex.rxjava3.core.Completable;

import trips.Trip;

/** Applies coupons to trips through the trips' gateway. */
public final class UseCase {
    public final TripGateway gateway;

    public UseCase(TripGateway gateway) {
        this.gateway = gateway;
    }

    /** Puts the coupon request for the trip (keyed by its order id) among the store's pending entries, to be stored. */
    public Completable apply(Trip trip, CouponRequest request) {
        return Completable.fromAction(() -> gateway.store.pending.put(trip.getCard(), request));
    }
}
