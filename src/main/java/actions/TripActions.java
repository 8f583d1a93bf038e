package actions;

import app.route.RouteEvent;

/** Where the trips screen's view sends what the user does (events.TripsUiEvent), for its presenter. */
public interface TripActions {
    void onEvent(RouteEvent event);
}
