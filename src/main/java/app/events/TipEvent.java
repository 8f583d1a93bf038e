package app.events;

import app.route.RouteEvent;

/** An event of the tip picker: a TipAction and its data (the payload, under the name the screen reads). */
public final class TipEvent extends RouteEvent {
    public final Object data;

    public TipEvent(TipAction type, Object data) {
        super(type, data);
        this.data = data;
    }
}
