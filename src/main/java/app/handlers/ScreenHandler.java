package app.handlers;

/**
 * The view factory of a top-up screen (BaseSignupPresenter.viewFactory): the kind names the
 * screen's view (10 the amount screen, 11 the status screen); the screen's host builds the view
 * from it.
 */
public final class ScreenHandler {
    public final int kind;

    public ScreenHandler(int kind) {
        this.kind = kind;
    }
}
