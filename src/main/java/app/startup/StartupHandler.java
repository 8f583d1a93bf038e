package app.startup;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The end of the launch dialog InitializeAppStep opened. Kind 0 (run when the dialog is gone)
 * forgets the dialog; kind 1 (given the dialog's result) starts the step again, so it shows the
 * session's state as it is now.
 */
public final class StartupHandler implements Action, Consumer {
    public final InitializeAppStep step;
    public final int kind;

    public StartupHandler(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        step.stepScreen = null;
    }

    @Override
    public void accept(Object result) {
        if (!step.stopped) {
            step.start();
        }
    }
}
