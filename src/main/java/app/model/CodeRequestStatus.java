package app.model;

/**
 * How the server answered a request for a sign-in code (by position, as the login step branches on
 * it): the code was sent by SMS or by a call, no code is needed, the phone number was refused, or a
 * call can't give the code.
 */
public enum CodeRequestStatus {
    UNKNOWN,
    SMS_SENT,
    NOT_REQUIRED,
    INVALID_PHONE_NUMBER,
    CALL_STARTED,
    TOO_MANY_REQUESTS,
    PHONE_BLOCKED,
    SERVER_ERROR,
    NETWORK_ERROR,
    CALL_NOT_AVAILABLE;

    /** Whether the answer is a refusal the user should be told about. */
    public boolean isError() {
        return this == INVALID_PHONE_NUMBER || this == TOO_MANY_REQUESTS || this == PHONE_BLOCKED
                || this == SERVER_ERROR || this == NETWORK_ERROR;
    }
}
