package app.dispatch5;

import domain.ServiceKey;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;

/**
 * The services on offer where the passenger is: the region (a geo.Zone), how the region's
 * services map to the passenger's services, and the list of services, which observeServices
 * replays and follows.
 */
public final class ServiceContext {
    public Object region;
    public HashMap<ServiceKey, ServiceKey> serviceMapping = new HashMap<>();
    public final BehaviorSubject<List<ServiceKey>> services = BehaviorSubject.create();

    public Observable<List<ServiceKey>> observeServices() {
        return services;
    }
}
