/*
 * RouteEvent subclass that only forwards its enum and payload upward.
 */
package app.event;

import app.route.RouteEvent;

public final class ErrorEvent
        extends RouteEvent {
    public ErrorEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
