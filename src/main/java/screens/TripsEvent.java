package screens;

import app.route.RouteEvent;

/** What the trips presenter asks its screen to show: a TripsCommand and its payload. */
public final class TripsEvent extends RouteEvent {
    public TripsEvent(TripsCommand type, Object payload) {
        super(type, payload);
    }
}
