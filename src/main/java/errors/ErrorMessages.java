package errors;

import app.model.CodeRequestStatus;
import app.model.ProfileResult;

import messages.ErrorMessage;

/** Turns the server's answers into the errors shown to the user. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The error a code request's answer reports, or null when it reports none. */
    public static ErrorMessage fromResult(ProfileResult result) {
        CodeRequestStatus status = result.status;
        if (status == null || !status.isError()) {
            return null;
        }
        return new ErrorMessage(status, "Code request failed: " + status + " (code " + result.code + ")");
    }
}
