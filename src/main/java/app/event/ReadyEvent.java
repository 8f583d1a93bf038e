/*
 * RouteEvent subclass that forwards its enum and payload to the parent.
 */
package app.event;

import app.route.RouteEvent;

public final class ReadyEvent
        extends RouteEvent {
    public ReadyEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
