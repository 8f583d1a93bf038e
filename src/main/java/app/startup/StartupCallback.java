package app.startup;

import app.model.ProfileResult;
import app.signup.PhoneVerificationStep;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of a code request made through a PhoneVerificationStep whose presenter is a
 * PhoneSignupPresenter, chosen by kind. 0: the answer is kept as the presenter's last request for
 * the current url, so asking again for the same url reuses it. 1: the request starts, so progress
 * shows. 2: the answer's result code is shown. 3: the view is sent the screen's new state.
 */
public final class StartupCallback implements Consumer<Object> {
    public final PhoneVerificationStep step;
    public final int kind;

    public StartupCallback(PhoneVerificationStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        PhoneSignupPresenter presenter = (PhoneSignupPresenter) step.presenter;
        switch (kind) {
            case 0:
                presenter.cachedMaybe = io.reactivex.rxjava3.core.Maybe.just(value);
                presenter.cachedKey = presenter.connectionState.getUrl();
                return;
            case 1:
                step.setProgressVisible(true);
                return;
            case 2:
                step.onVerificationResult(((ProfileResult) value).code);
                return;
            case 3:
                presenter.refreshState();
                return;
            default:
                throw new IllegalStateException("StartupCallback kind " + kind + " is unknown");
        }
    }
}
