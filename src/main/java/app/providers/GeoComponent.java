package app.providers;

import app.geo.InstallReferrerListener;
import app.inject.InstanceProvider;

/**
 * The bindings of the place services: the service availability check. It is the screens' context
 * provider as well: get() gives what the context provider it stands for gives (the event tracker factory).
 */
public final class GeoComponent implements InstanceProvider<Object> {
    public final InstallReferrerListener geoService;
    public final InstanceProvider<?> context;

    public GeoComponent(InstallReferrerListener geoService, InstanceProvider<?> context) {
        this.geoService = geoService;
        this.context = context;
    }

    public InstallReferrerListener getGeoService() {
        return geoService;
    }

    @Override
    public Object get() {
        return context.get();
    }
}
