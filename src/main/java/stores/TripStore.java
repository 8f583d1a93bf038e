package stores;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;

/** Entries by id: pending ones waiting to be stored, stored ones in items, published on change. */
public final class TripStore {
    public final HashMap pending = new HashMap();
    public final HashMap items = new HashMap();
    public final BehaviorSubject publisher = BehaviorSubject.create();
    /** The server link the trips' changes (a coupon applied to an order) are sent over. */
    public api.ApiClient client;
}
