/*
 * RouteEvent subclass forwarding only its enum and payload to the parent.
 */
package app.event;

import app.route.RouteEvent;

public final class UpdateEvent
        extends RouteEvent {
    public UpdateEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
