package app.presentation2;

import app.registration.RegistrationState;

/**
 * Runs on each change of a profile edit text field and clears that field's error, by kind:
 * 0 referral code, 1 email, 2 emergency number, 3 name, 4 number.
 */
public final class ActionCallback implements Runnable {
    public final ScreenPresenter presenter;
    public final int kind;

    public ActionCallback(ScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        RegistrationState state = (RegistrationState) presenter.screen;
        switch (kind) {
            case 0:
                state.referralField.setError(null);
                return;
            case 1:
                state.emailField.setError(null);
                return;
            case 2:
                state.emergencyNumberField.setError(null);
                return;
            case 3:
                state.nameField.setError(null);
                return;
            case 4:
                state.numberField.setError(null);
                return;
            default:
                throw new IllegalArgumentException("ActionCallback: unknown kind " + kind);
        }
    }
}
