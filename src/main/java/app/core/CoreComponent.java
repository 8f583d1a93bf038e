package app.core;

import app.passenger.events.ProfileStore;
import app.routing.Route;

import javax.inject.Provider;

/** The session's core bindings: the route a new screen is built on, and the profile's store. */
public final class CoreComponent {
    public Provider routeProvider;
    public ProfileStore reportSource;

    /** A new route for a screen. */
    public Route createRoute() {
        return (Route) routeProvider.get();
    }

    public ProfileStore getReportSource() {
        return reportSource;
    }
}
