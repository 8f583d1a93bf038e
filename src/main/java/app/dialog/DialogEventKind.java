package app.dialog;

/** What happened on a dialog screen. */
public enum DialogEventKind {
    CLOSE_DIALOG
}
