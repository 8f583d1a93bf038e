package app.passenger.events;

import app.geo.CityRoutes;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The passenger's server connection as the order screens use it: what it knows of the passenger's
 * city, and the work tied to the client's lifetime.
 */
public final class ApiClient {
    public final CityRoutes cityRoutes = new CityRoutes();
    /** Subscriptions that end with the client. */
    public final CompositeDisposable disposables = new CompositeDisposable();
}
