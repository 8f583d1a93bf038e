/*
 * RouteEvent subclass that passes its enum and payload upward unchanged.
 */
package app.event;

import app.route.RouteEvent;

public final class SubmitEvent
        extends RouteEvent {
    public SubmitEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
