package app.startup;

import app.diagnostics.ErrorReporter;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Base of the steps that send a verification code to a phone and show how it went: they request
 * the code, show progress, and show the verification's result. Errors go to the reporter.
 */
public abstract class StartupPresenter {
    public final ErrorReporter errorReporter;

    protected StartupPresenter(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    /** Shows the result of a verification (0 when it succeeded). */
    public abstract void onVerificationResult(int result);

    public abstract void setProgressVisible(boolean visible);

    /** Asks for a code to be sent; empty when nothing was sent. */
    public abstract Maybe requestCode(String input);
}
