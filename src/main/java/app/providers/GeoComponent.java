package app.providers;

import app.geo.InstallReferrerListener;

/** The bindings of the place services: the service availability check. */
public final class GeoComponent {
    public final InstallReferrerListener geoService;

    public GeoComponent(InstallReferrerListener geoService) {
        this.geoService = geoService;
    }

    public InstallReferrerListener getGeoService() {
        return geoService;
    }
}
