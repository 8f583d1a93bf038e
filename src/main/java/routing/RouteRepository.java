package routing;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import app.model.GeoPoint;
import routes.RouteProvider;

/** Routes by point: those found before (provider) and the request that finds a new one. */
public final class RouteRepository {
    public final Object provider;
    public final Function<GeoPoint, Single<Object>> request;

    public RouteRepository(RouteProvider provider, Function<GeoPoint, Single<Object>> request) {
        this.provider = provider;
        this.request = request;
    }
}
