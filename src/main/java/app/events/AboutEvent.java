package app.events;

import app.route.RouteEvent;

/** An event of the about screen: a AboutAction and its data (the payload, under the name the screen reads). */
public final class AboutEvent extends RouteEvent {
    public final Object data;

    public AboutEvent(AboutAction type, Object data) {
        super(type, data);
        this.data = data;
    }
}
