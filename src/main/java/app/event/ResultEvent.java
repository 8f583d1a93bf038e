/*
 * RouteEvent subclass that only passes its enum and payload upward.
 */
package app.event;

import app.route.RouteEvent;

public final class ResultEvent
        extends RouteEvent
{
    public ResultEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
