package app.startup;

import app.signup.PhoneVerificationStep;

import io.reactivex.rxjava3.functions.Action;

/**
 * The end of a code request made through a PhoneVerificationStep whose presenter is a
 * PhoneSignupPresenter, chosen by kind. 0: the request ended without an answer, so nothing is
 * kept as the last request. 1: the request ended in any way (or was dropped), so progress hides.
 */
public final class StartupCleanup implements Action {
    public final PhoneVerificationStep step;
    public final int kind;

    public StartupCleanup(PhoneVerificationStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PhoneSignupPresenter presenter = (PhoneSignupPresenter) step.presenter;
                presenter.cachedMaybe = null;
                presenter.cachedKey = null;
                return;
            }
            case 1:
                step.setProgressVisible(false);
                return;
            default:
                throw new IllegalStateException("StartupCleanup kind " + kind + " is unknown");
        }
    }
}
