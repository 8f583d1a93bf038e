/*
 * RouteEvent subclass passing its enum and payload to the parent.
 */
package app.event;

import app.route.RouteEvent;

public final class OpenEvent
        extends RouteEvent {
    public OpenEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
