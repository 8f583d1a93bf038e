package app.cardstate;

import app.action.ActionBase;

/** An ActionKind for the add-card form with its payload. */
public final class ActionEvent extends ActionBase {
    public ActionEvent(ActionKind kind, Object payload) {
        super(kind, payload);
    }
}
