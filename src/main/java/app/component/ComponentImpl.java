package app.component;

import app.booking.TipOptions;
import app.passenger.events.ComponentHolder;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * The order screens' part of the dependency graph: the providers an order's streams take their
 * services from, and its parent (the app's part, which holds the API client and the scheduler).
 */
public final class ComponentImpl {
    public Object parent;
    public Provider apiClientProvider;
    public Provider delegateSourceProvider;
    public Provider appConfigProvider;
    public Provider fareRepositoryProvider;
    public Provider routeProviderProvider;
    public TipOptions tipOptions;
    public Scheduler scheduler;
    /** Holds the app config an order's search reads its timeout from. */
    public final ComponentHolder routeService = new ComponentHolder();

    public TipOptions tipOptions() {
        return tipOptions;
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public ComponentHolder routeService() {
        return routeService;
    }
}
