package holders;

import app.billing.CouponService;
import app.coupons.CouponRequest;
import app.model.Card;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import stores.TripStore;
import trips.Trip;
import usecase.UseCase;

/**
 * Holds what a list screen works with (target), with the kind that says what it is. Over a
 * coupons' TripStore it lists the coupons and finds one by id; over a UseCase (kind 13) it
 * applies coupons to trips; over a repository.TransactionsRepository (kind 4) the screen reads
 * target itself.
 */
public final class MultiHolder implements CouponService {
    public final Object target;
    public final int kind;

    public MultiHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The coupons as they change (the store's published entries; the current ones at once). */
    public Observable observeValues() {
        return ((TripStore) target).publisher;
    }

    /** The coupon request stored under the id; empty when there is none. */
    public Maybe findEntry(Card card) {
        Object entry = ((TripStore) target).items.get(card);
        return entry == null ? Maybe.empty() : Maybe.just(entry);
    }

    @Override
    public Completable resolveCompletable(Trip trip, CouponRequest request) {
        return ((UseCase) target).apply(trip, request);
    }
}
