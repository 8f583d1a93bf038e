package app.startup;

import app.signup.UpdateDialogPresenter;

import java.util.function.Consumer;

/**
 * Kind 0: told the screen id of the launch dialog InitializeAppStep opened, once it is made (the
 * controller cache hands on the id; the step already holds the dialog itself), which it hands to the
 * step's view (its presenter: the launcher) to show.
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
        if (step.presenter != null) step.presenter.setData(step.stepScreen);
    }
}
