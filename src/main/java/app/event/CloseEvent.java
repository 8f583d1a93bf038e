/*
 * RouteEvent subclass adding nothing beyond forwarding its enum and payload.
 */
package app.event;

import app.route.RouteEvent;

public final class CloseEvent
        extends RouteEvent {
    public CloseEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }

}
