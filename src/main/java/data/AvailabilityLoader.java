package data;

import domain.ServiceKey;

import io.reactivex.rxjava3.core.Observable;

/** Loads whether a service is available. */
public interface AvailabilityLoader {
    Observable<Object> load(ServiceKey service);
}
