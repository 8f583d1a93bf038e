package app.actions;

import app.route.RouteEvent;

/** A ListActionType with its payload. */
public final class ListAction extends RouteEvent {
    public ListAction(ListActionType kind, Object payload) {
        super(kind, payload);
    }
}
