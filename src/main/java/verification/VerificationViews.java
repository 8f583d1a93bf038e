package verification;

import android.widget.TextView;

import app.verification.VerificationError;

/** Helpers for the views of the verification steps. */
public final class VerificationViews {
    private VerificationViews() {
    }

    /** Shows the error on the code field; nothing happens without a field. */
    public static void showError(TextView codeView, VerificationError error) {
        if (codeView == null) {
            return;
        }
        switch (error) {
            case CODE_DOES_NOT_MATCH:
                codeView.setError("The code does not match");
                break;
        }
    }
}
