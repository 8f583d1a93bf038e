package app.actions;

import app.route.RouteEvent;

/** A main-menu event (MenuAction) with an optional payload. */
public final class MenuEvent extends RouteEvent {
    public MenuEvent(MenuAction action, Object payload) {
        super(action, payload);
    }
}
