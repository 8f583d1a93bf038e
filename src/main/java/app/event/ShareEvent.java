/*
 * RouteEvent subclass that forwards its event and payload to the parent.
 */
package app.event;

import app.route.RouteEvent;

public final class ShareEvent
        extends RouteEvent
{
    public ShareEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
