/*
 * RouteEvent subclass passing its enum and payload to the parent.
 */
package app.event;

import app.route.RouteEvent;

public final class ScanEvent
        extends RouteEvent {
    public ScanEvent(Enum aEnum, Object payload) {
        super(aEnum, payload);
    }
}
