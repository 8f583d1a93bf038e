package app.countdown;

import app.verification.CodeStepPresenter;

/** Where the resend countdown of a code step stands; show puts it on the step's message line. */
public abstract class CountdownState {
    public final CodeStepPresenter step;
    /** The text the message line shows. */
    public final int textId;

    protected CountdownState(CodeStepPresenter step, int textId) {
        this.step = step;
        this.textId = textId;
    }

    /** Whether the code may be sent again now. */
    public abstract boolean isExpired();

    public abstract void show();
}
