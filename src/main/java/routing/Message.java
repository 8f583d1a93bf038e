package routing;

import app.route.RouteEvent;

/** A message to a screen's presenter: what to do (action) and the value it needs (payload). */
public abstract class Message extends RouteEvent {
    public final Enum action;

    public Message(Enum action, Object payload) {
        super(action, payload);
        this.action = action;
    }
}
