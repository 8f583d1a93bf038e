/*
 * Rx Action that resets VerificationPresenter state reached through a VerificationView: kind 0
 * turns loading off, and any other kind clears the pending request.
 */
package app.signup;

import io.reactivex.rxjava3.functions.Action;

import app.payment.VerificationPresenter;

public final class ResetAction implements Action {

    public final int kind;
    public final VerificationView owner;

    public ResetAction(VerificationView payload, int value) {
        this.kind = value;
        this.owner = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                VerificationView s = owner;
                // The view's presenter is cast to VerificationPresenter, so this action fits only
                // views whose presenter has that type; for any other presenter, run throws
                // ClassCastException.
                VerificationPresenter presenter = (VerificationPresenter) s.presenter;
                presenter.pendingRequest = null;
                break;
            }
            case 0: {
                VerificationView s1 = owner;
                VerificationPresenter p = (VerificationPresenter) s1.presenter;
                p.setLoading(false);
                break;
            }
        }
    }
}
