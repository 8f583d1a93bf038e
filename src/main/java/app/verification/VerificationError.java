package app.verification;

/** Why a code entered by the user was refused before it went to the server. */
public enum VerificationError {
    CODE_DOES_NOT_MATCH
}
