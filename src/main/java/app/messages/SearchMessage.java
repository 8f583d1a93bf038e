package app.messages;

import app.route.RouteEvent;

/** RouteEvent for a state message of the phone code search screen: a SearchAction and its payload. */
public final class SearchMessage extends RouteEvent {
    public SearchMessage(Enum kind, Object payload) {
        super(kind, payload);
    }
}
