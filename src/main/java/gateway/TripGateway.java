package gateway;

import stores.TripStore;

/** Reaches the trips' entries (coupons by id) kept in a store. */
public final class TripGateway {
    public final TripStore store;

    public TripGateway(TripStore store) {
        this.store = store;
    }
}
