/*
 * RouteEvent subclass that only passes its enum and payload upward.
 */
package app.event;

import app.route.RouteEvent;

public final class CancelEvent
        extends RouteEvent {
    public CancelEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
