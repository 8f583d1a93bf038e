package app.dispatch;

import app.strings.StringProvider;

/** A dialog a form shows, by kind (1: the progress dialog while the form is sent), with the texts it takes its words from. */
public final class DialogAction {
    public final StringProvider strings;
    /** The texts of the form that shows the dialog, when it was made with them; null otherwise. */
    public final app.strings.Strings formStrings;
    public final int kind;

    public DialogAction(StringProvider strings, int kind) {
        this.strings = strings;
        this.formStrings = null;
        this.kind = kind;
    }

    /** The same dialog, taking its words from a form's texts. */
    public DialogAction(app.strings.Strings formStrings, int kind) {
        this.strings = null;
        this.formStrings = formStrings;
        this.kind = kind;
    }
}
