package app.startup;

import app.signup.PhoneVerificationStep;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * What a failed code request (for the input) made through a PhoneVerificationStep whose presenter
 * is a PhoneSignupPresenter turns into, chosen by kind. 0: the failed request is not kept as the
 * last one, and the error goes on. 1: the error is logged and the request ends empty (nothing was
 * sent).
 */
public final class PhoneErrorMapper implements Function<Throwable, MaybeSource<Object>> {
    public final PhoneVerificationStep step;
    /** The input the code was requested for. */
    public final String input;
    public final int kind;

    public PhoneErrorMapper(PhoneVerificationStep step, String input, int kind) {
        this.step = step;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Throwable error) {
        PhoneSignupPresenter presenter = (PhoneSignupPresenter) step.presenter;
        switch (kind) {
            case 0:
                presenter.cachedMaybe = null;
                presenter.cachedKey = null;
                return Maybe.error(error);
            case 1:
                presenter.eventTracker.error("Error on request of verification code.", error);
                return Maybe.empty();
            default:
                throw new IllegalStateException("PhoneErrorMapper kind " + kind + " is unknown");
        }
    }
}
