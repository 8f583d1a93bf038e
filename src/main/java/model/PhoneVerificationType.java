package model;

/** How a phone number is verified. */
public enum PhoneVerificationType {
    FIREBASE_SMS,
    SERVER_SMS,
    SERVER_MISSED_CALL
}
