package app.event;

import app.route.RouteEvent;

/** An event of the 3-D Secure screen: its ThreeDsEvent type and an optional payload. */
public final class ThreeDsEventData extends RouteEvent {
    public ThreeDsEventData(ThreeDsEvent type, Object payload) {
        super(type, payload);
    }
}
