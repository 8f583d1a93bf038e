package locationevents;

import app.route.RouteEvent;

/** An event of the pick-on-map screen: a LocationEvent and its data (the payload, under the name the screen reads). */
public final class LocationEventResult extends RouteEvent {
    public final Object data;

    public LocationEventResult(LocationEvent type, Object data) {
        super(type, data);
        this.data = data;
    }
}
