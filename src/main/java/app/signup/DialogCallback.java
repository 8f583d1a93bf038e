package app.signup;

/** Where a dialog manager sends the action chosen in a dialog: the screen that asked for it. */
public final class DialogCallback {
    public Object screen;

    public DialogCallback(Object screen) {
        this.screen = screen;
    }
}
