package app.ui;

import app.route.RouteEvent;

/** An event of a screen's event stream: its type (an enum constant) and an optional payload. */
public class ScreenEvent extends RouteEvent {
    public ScreenEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
