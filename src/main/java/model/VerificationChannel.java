package model;

/** The channel a verification code arrives through. */
public enum VerificationChannel {
    SERVER_SMS,
    SERVER_MISSED_CALL,
    /** The code is sent by e-mail. */
    EMAIL
}
