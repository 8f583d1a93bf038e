package app.startup;

import app.session.AuthState;

/** The startup step's listener on the growth session: kind 0 shows each new state through InitializeAppStep.applyState. */
public final class AccountListener implements StartupListener {
    public final InitializeAppStep step;
    public final int kind;

    public AccountListener(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    /** Called with the current state on registration and with each later change. */
    public void onStateChanged(AuthState state) {
        step.applyState(state);
    }

    @Override
    public void onEvent(AuthState event) {
        onStateChanged(event);
    }
}
