package app.action;

import app.route.RouteEvent;

/** An action sent to a screen's controller: its kind (an enum constant) and payload. */
public abstract class ActionBase extends RouteEvent {
    protected ActionBase(Enum kind, Object payload) {
        super(kind, payload);
    }
}
