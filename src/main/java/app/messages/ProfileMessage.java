package app.messages;

import app.route.RouteEvent;

/** RouteEvent for a state message of the operation screen: a ProfileAction and its payload. */
public final class ProfileMessage extends RouteEvent {
    public ProfileMessage(Enum kind, Object payload) {
        super(kind, payload);
    }
}
