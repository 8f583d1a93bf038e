package app.dialog;

import app.route.RouteEvent;

/** How a dialog screen ended (DialogResultKind), with an optional payload. */
public final class DialogResult extends RouteEvent {
    public DialogResult(Enum kind, Object payload) {
        super(kind, payload);
    }
}
