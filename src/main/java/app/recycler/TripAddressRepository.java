package app.recycler;

import app.registry.RouteStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The addresses of the stops of the passenger's routes, and the work storing them. */
public final class TripAddressRepository {
    public final RouteStore routeStore = new RouteStore();
    /** Subscriptions that end with the repository. */
    public final CompositeDisposable disposables = new CompositeDisposable();
}
