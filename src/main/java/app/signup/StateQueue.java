package app.signup;

/**
 * The view factory of a launch screen (BaseSignupPresenter.viewFactory): the kind names the screen's
 * view (3 the startup screen, 0 the launch dialog); the screen's host builds the view from it.
 */
public final class StateQueue {
    public final int kind;

    public StateQueue(int kind) {
        this.kind = kind;
    }
}
