package app.startup;

import android.os.Handler;
import android.os.Looper;

import app.session.AuthState;

/**
 * The startup step's listener on the growth session: kind 0 shows each new state through
 * InitializeAppStep.applyState, on the main thread, and moves the launch on once the session has
 * answered: a signed-in passenger through the account step (once per sign-in) to the account's first screen (the
 * registration form, or the launch's screens the session leads to, the terms step or the demo notice, then home), one
 * without a session (or logged out) to sign-in; an installation the server no longer knows (NoRegistration) stays on the
 * launch dialog's message, whose logout goes on.
 */
public final class AccountListener implements StartupListener {
    public final InitializeAppStep step;
    public final int kind;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AccountListener(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    /** Called with the current state on registration and with each later change. */
    public void onStateChanged(AuthState state) {
        main.post(() -> {
            step.applyState(state);
            if (state == AuthState.SignedIn) {
                // once per sign-in: the account step (SwitchSupplier 18, kept on the step) opens the account's first screen
                if (step.accountStep != null) return;
                ((AccountStep) new app.dispatch.SwitchSupplier(step, 18).get()).open();
            } else if (state == AuthState.LogoutAccount || state == AuthState.AppVersionActual && !step.session.hasSession()) {
                step.accountStep = null;
                step.openSignIn(state);
            } else if (state == AuthState.SwitchProfile) {
                // a passenger whose profile was switched chooses the company to go on with
                step.openCompanyChoice();
            }
        });
    }

    @Override
    public void onEvent(AuthState event) {
        onStateChanged(event);
    }
}
