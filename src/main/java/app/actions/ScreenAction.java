package app.actions;

import app.route.RouteEvent;

/** A ScreenActionType with its payload. */
public final class ScreenAction extends RouteEvent {
    public ScreenAction(ScreenActionType kind, Object payload) {
        super(kind, payload);
    }
}
