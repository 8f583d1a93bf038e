package cachestore;

import io.reactivex.rxjava3.functions.Action;
import trips.TripCache;

/** Kind 11 marks the trip cache current; kind 12 stamps the time it was loaded. */
public final class CacheAction implements Action {
    private final TripCache cache;
    private final int kind;

    public CacheAction(TripCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            cache.valid = true;
        } else {
            cache.loadedAt = System.currentTimeMillis();
        }
    }
}
