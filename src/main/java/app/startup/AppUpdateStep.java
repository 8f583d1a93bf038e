package app.startup;

import app.signup.UpdateDialogNavigator;
import app.signup.UpdateDialogPresenter;

/**
 * Startup step that tells the passenger an app update is needed: its screen shows message, and
 * the passenger's choice in it goes to delegate.
 */
public final class AppUpdateStep {
    /** Where the step's screen is built. */
    public final AppStep.Host host;
    /** Takes the choice made in the update dialog. */
    public final UpdateDialogNavigator delegate;
    /** The message the update dialog shows. */
    public final String message;
    /** The update dialog shown, or null before it is built. */
    public UpdateDialogPresenter stepScreen;

    public AppUpdateStep(AppStep.Host host, UpdateDialogNavigator delegate, String message) {
        this.host = host;
        this.delegate = delegate;
        this.message = message;
    }

    /** Releases the dialog shown, if any. */
    public void release() {
        if (stepScreen != null) {
            stepScreen.release();
        }
    }
}
