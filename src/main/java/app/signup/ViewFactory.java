package app.signup;

/**
 * The view factory of a launch screen (BaseSignupPresenter.viewFactory): the kind names the screen's
 * view (3 the startup screen, 0 the launch dialog); the screen's host builds the view from it.
 */
public final class ViewFactory {
    public final int kind;

    public ViewFactory(int kind) {
        this.kind = kind;
    }
}
