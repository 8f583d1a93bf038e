package app.dispatch;

import app.strings.StringProvider;

/** A dialog a form shows, by kind (1: the progress dialog while the form is sent), with the texts it takes its words from. */
public final class DialogAction {
    public final StringProvider strings;
    public final int kind;

    public DialogAction(StringProvider strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }
}
