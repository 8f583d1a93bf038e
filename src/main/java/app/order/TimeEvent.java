package app.order;

import app.route.RouteEvent;

/** An event of the pickup time screen (TimeEventKind) with an optional payload (for PICK_NEW_OR_OLD_TIME, whether the new time is taken). */
public final class TimeEvent extends RouteEvent {
    public TimeEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
