package app.di;

import app.location.LocationService;

/**
 * The booking's bindings: the component its fares and routes come from (an app.component.ComponentImpl)
 * and the service that resolves a destination to its region (set where the graph is built).
 */
public final class BookingModule {
    public Object parentComponent;
    public LocationService routeService;

    /** The service that resolves the destination's coordinates to the region info of the route. */
    public LocationService routeConfig() {
        return routeService;
    }
}
