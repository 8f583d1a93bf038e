package app.dialog;

/** How a dialog screen ended. */
public enum DialogResultKind {
    EXIT
}
