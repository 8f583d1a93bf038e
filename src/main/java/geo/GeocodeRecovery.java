package geo;

import io.reactivex.rxjava3.core.Maybe;

import logging.Logger;
import model.Coordinates;

/** Answers from the cache when geocoding fails. */
public class GeocodeRecovery {
    public final Logger logger = Logger.forClass(GeocodeRecovery.class);
    public final Cache cache;

    public GeocodeRecovery(Cache cache) {
        this.cache = cache;
    }

    /** Earlier geocoding answers by point. */
    public interface Cache {
        Maybe<Object> lookup(Coordinates coordinates);
    }
}
