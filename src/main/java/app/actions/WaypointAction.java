package app.actions;

import app.route.RouteEvent;

/** An event of the waypoint picker screen: a WaypointActionType and its payload. */
public final class WaypointAction extends RouteEvent {
    public WaypointAction(WaypointActionType type, Object payload) {
        super(type, payload);
    }
}
