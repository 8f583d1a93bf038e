package app.signup;

/**
 * The view factory of an onboarding step screen (BaseSignupPresenter.viewFactory): the kind names
 * the step's view (9 the document images step); the screen's host builds the view from it.
 */
public final class StepProgress {
    public final int kind;

    public StepProgress(int kind) {
        this.kind = kind;
    }
}
