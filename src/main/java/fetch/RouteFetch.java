package fetch;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.TimeUnit;

import app.model.GeoPoint;
import routes.RouteProvider;
import routing.RouteRepository;

/**
 * Requests a new route for a point, failing when no answer comes within the time limit; a route
 * found is kept in the repository's provider.
 */
public final class RouteFetch implements Supplier<SingleSource<Object>> {
    public final RouteRepository repository;
    public final GeoPoint point;
    public final long timeoutMs;

    public RouteFetch(RouteRepository repository, GeoPoint point, long timeoutMs) {
        this.repository = repository;
        this.point = point;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public SingleSource<Object> get() throws Throwable {
        RouteProvider provider = (RouteProvider) repository.provider;
        Single<Object> request = repository.request.apply(point);
        return request.timeout(timeoutMs, TimeUnit.MILLISECONDS).doOnSuccess(route -> provider.put(point, route));
    }
}
