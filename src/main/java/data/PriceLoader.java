package data;

import domain.ServiceKey;

import io.reactivex.rxjava3.core.Observable;

/** Loads the prices of a service. */
public interface PriceLoader {
    Observable<Object> load(ServiceKey service);
}
