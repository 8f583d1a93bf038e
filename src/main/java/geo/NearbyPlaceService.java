package geo;

import io.reactivex.rxjava3.core.Single;

import logging.Logger;
import model.NearbyPlace;

/** Gives the details of nearby places; falls back to a second source when the first fails. */
public abstract class NearbyPlaceService {
    public final Logger logger = Logger.forClass(NearbyPlaceService.class);

    /** The source asked when the first one fails. */
    public abstract Source fallbackSource();

    /** A source of place details. */
    public interface Source {
        Single<Object> loadDetails(NearbyPlace place);
    }
}
