package app.startup;

import app.signup.UpdateDialogPresenter;

import java.util.function.Consumer;

/**
 * Kind 0: told the screen id of the launch dialog InitializeAppStep opened, once it is made (the
 * controller cache hands on the id; the step already holds the dialog itself).
 */
public final class ErrorHandler implements Consumer {
    public final InitializeAppStep step;
    public final int kind;

    public ErrorHandler(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Object screen) {
        step.logger.debug("Launch dialog " + screen + " shown.");
    }
}
