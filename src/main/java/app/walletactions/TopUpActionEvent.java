package app.walletactions;

import app.route.RouteEvent;

/** A TopUpAction with its payload. */
public final class TopUpActionEvent extends RouteEvent {
    public TopUpActionEvent(TopUpAction type, Object payload) {
        super(type, payload);
    }
}
