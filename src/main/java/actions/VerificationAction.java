package actions;

/** Actions of the phone verification screen. */
public enum VerificationAction {
    CHECK_VERIFICATION_CODE,
    SET_PHONE_CODE
}
