package app.startup;

import app.signup.UpdateDialogPresenter;

import java.util.function.Consumer;

/** Kind 0: takes the launch dialog InitializeAppStep opened as the step's screen once it is made. */
public final class ErrorHandler implements Consumer {
    public final InitializeAppStep step;
    public final int kind;

    public ErrorHandler(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Object screen) {
        step.stepScreen = (UpdateDialogPresenter) screen;
    }
}
