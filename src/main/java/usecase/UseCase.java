package usecase;

import app.coupons.CouponRequest;
import app.messages.UpdateOrderPassengerRequest;
import app.messages.UpdateOrderPassengerResponse;
import app.model.Card;

import gateway.TripGateway;

import io.reactivex.rxjava3.core.Completable;

import trips.Trip;

/** Applies coupons to trips through the trips' gateway. */
public final class UseCase {
    public final TripGateway gateway;

    public UseCase(TripGateway gateway) {
        this.gateway = gateway;
    }

    /** Applies the requested coupon to the trip's order at the server (with the order's tip as it is); fails when the server refuses it. */
    public Completable apply(Trip trip, CouponRequest request) {
        UpdateOrderPassengerRequest update = new UpdateOrderPassengerRequest();
        update.orderId = trip.getCard();
        update.couponId = Card.of(request.code);
        update.tips = trip.tipAmount() == null ? 0.0 : trip.tipAmount();
        return gateway.store.client.request(update).flatMapCompletable(answer -> Boolean.TRUE.equals(((UpdateOrderPassengerResponse) answer).success)
                ? Completable.complete() : Completable.error(new IllegalArgumentException("Coupon " + request.code + " refused")));
    }
}
