package loaders;

import android.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import services.EstimateService;

/**
 * Loads the service classes' states for the order summary from the estimate service, for each
 * quote and pickup time in turn. kind tells its users apart (the order summary's is 3).
 */
public final class EstimateLoader {
    public final EstimateService service;
    public final int kind;

    public EstimateLoader(EstimateService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    /**
     * The states for a Pair of the quote and its pickup time (an Optional of the time in
     * milliseconds, empty for as soon as possible).
     */
    public Observable load(Object quoteWithTime) {
        Pair pair = (Pair) quoteWithTime;
        Long pickupTime = (Long) ((Optional) pair.second).orElse(null);
        return service.estimate(pair.first, pickupTime);
    }
}
