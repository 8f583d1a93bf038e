package app.messages;

import app.domain.ErrorKind;
import app.domain.ErrorPayload;

/** A failed profile check: what failed, and the details the server sent (may be null). */
public final class ValidationResult {
    public final ErrorKind errorKind;
    public final ErrorPayload details;

    public ValidationResult(ErrorKind errorKind, ErrorPayload details) {
        this.errorKind = errorKind;
        this.details = details;
    }
}
