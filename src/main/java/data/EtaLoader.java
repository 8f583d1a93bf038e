package data;

import domain.ServiceKey;

import io.reactivex.rxjava3.core.Observable;

/** Loads the arrival estimates of a service. */
public interface EtaLoader {
    Observable<Object> load(ServiceKey service);
}
