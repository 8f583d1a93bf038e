package app.region;

import io.reactivex.rxjava3.core.Observable;

/** The region (country or city zone) the passenger is in, as it changes. */
public interface RegionService {
    Observable<Object> observeRegion();
}
