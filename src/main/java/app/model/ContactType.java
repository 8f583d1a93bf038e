package app.model;

/** What a verification code is sent to: the phone number or the e-mail address. */
public enum ContactType {
    PHONE,
    EMAIL
}
