package app.dialog;

import app.route.RouteEvent;

/** An event of a dialog screen (DialogEventKind) with an optional payload. */
public final class DialogEvent extends RouteEvent {
    public DialogEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
