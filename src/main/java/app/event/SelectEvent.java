/*
 * RouteEvent subclass that only forwards its enum and payload upward.
 */
package app.event;

import app.route.RouteEvent;

public final class SelectEvent
        extends RouteEvent {
    public SelectEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
