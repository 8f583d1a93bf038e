package app.webview;

import app.route.RouteEvent;

/** An event of the web screen (UrlEventType); an OPEN_URL event carries the link as its payload. */
public final class UrlEvent extends RouteEvent {
    public UrlEvent(UrlEventType type, Object payload) {
        super(type, payload);
    }
}
