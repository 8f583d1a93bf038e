package events;

/**
 * Events of the phone login's verification step: SET_CODE fills in a code (a CodeEvent),
 * SHOW_VERIFICATION_ERROR shows an error message, NOTIFY_CALL_NOT_AVAILABLE tells that the code
 * can't be given by a call.
 */
public enum VerificationEvent {
    SET_CODE,
    SHOW_VERIFICATION_ERROR,
    NOTIFY_CALL_NOT_AVAILABLE
}
