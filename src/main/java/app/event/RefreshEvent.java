/*
 * RouteEvent subclass adding nothing beyond passing its enum and payload upward.
 */
package app.event;

import app.route.RouteEvent;

public final class RefreshEvent
        extends RouteEvent {
    public RefreshEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
