package app.domain;

/** The kind of identity document a profile asks for; the profile edit presenter explains each by ordinal. */
public enum IdType {
    NATIONAL_ID,
    PASSPORT,
    OTHER
}
