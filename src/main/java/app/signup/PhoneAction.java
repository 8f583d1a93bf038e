package app.signup;

import app.payment.ResourceHolder;

import io.reactivex.rxjava3.functions.Action;

/**
 * The end of a code request the profile screen made through a PhoneVerificationStep (whose
 * presenter is the ResourceHolder): kind 0 (the request ended) takes the busy state off, kind 1
 * (its stored subscription ended) forgets the pending request so a new one can be sent.
 */
public final class PhoneAction implements Action {
    public final PhoneVerificationStep step;
    public final int kind;

    public PhoneAction(PhoneVerificationStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        ResourceHolder presenter = (ResourceHolder) step.presenter;
        if (kind == 0) {
            presenter.setBusy(false);
        } else {
            presenter.pendingRequest = null;
        }
    }
}
