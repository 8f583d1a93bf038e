package app.interpreter;

import app.faredata.FareRepository;
import app.fares.FareMapper;
import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Single;

import routes.RouteProvider;

/**
 * Loads offers around a location through the fare repository (held by the FareMapper), keeping each
 * answer in the route cache; kind 6 reuses a cached answer for the same point for up to
 * MAX_AGE_MS.
 */
public final class SocketClient {
    public static final long MAX_AGE_MS = 60_000L;

    public final int kind;
    public final FareMapper fares;
    public final RouteProvider cache;

    public SocketClient(int kind, FareMapper fares, RouteProvider cache) {
        this.kind = kind;
        this.fares = fares;
        this.cache = cache;
    }

    public Single load(GeoPoint location) {
        Object cached = kind == 6 && cache != null ? cache.find(location, MAX_AGE_MS) : null;
        if (cached != null) {
            return Single.just(cached);
        }
        return ((FareRepository) fares.payload).loadOffer(location)
                .doOnSuccess(offer -> {
                    if (cache != null) {
                        cache.put(location, offer);
                    }
                });
    }
}
