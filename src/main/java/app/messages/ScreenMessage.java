package app.messages;

import app.route.RouteEvent;

/** RouteEvent for a state message of the profile edit screen: an ActionKind and its payload. */
public final class ScreenMessage extends RouteEvent {
    public ScreenMessage(Enum kind, Object payload) {
        super(kind, payload);
    }
}
