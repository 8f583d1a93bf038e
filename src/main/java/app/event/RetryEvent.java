/*
 * RouteEvent subclass that forwards the source event type and payload unchanged.
 */
package app.event;

import app.route.RouteEvent;

public final class RetryEvent extends RouteEvent {
    public RetryEvent(Enum sourceEventType, Object payload) {
        super(sourceEventType, payload);
    }
}
