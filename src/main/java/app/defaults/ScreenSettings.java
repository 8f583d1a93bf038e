package app.defaults;

/**
 * The view factory of the wallet top-up screen (BaseSignupPresenter.viewFactory): the kind names
 * the screen's view; the screen's host builds the view from it.
 */
public final class ScreenSettings {
    public final int kind;

    public ScreenSettings(int kind) {
        this.kind = kind;
    }
}
