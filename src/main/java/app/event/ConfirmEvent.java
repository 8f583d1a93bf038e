/*
 * RouteEvent subclass that forwards its enum and payload to the parent.
 */
package app.event;

import app.route.RouteEvent;

public final class ConfirmEvent
        extends RouteEvent {
    public ConfirmEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
