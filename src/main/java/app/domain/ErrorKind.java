package app.domain;

/**
 * Why a profile change was refused. The profile edit presenter routes each error by its ordinal
 * (to the number, email or name field, or to a message panel), so the order is fixed.
 */
public enum ErrorKind {
    NONE,
    NUMBER_INVALID,
    NUMBER_CHANGE_LIMIT,
    NUMBER_TAKEN,
    EMAIL_INVALID,
    EMAIL_TAKEN,
    CONNECTION,
    SERVER,
    TIMEOUT,
    NOT_ALLOWED,
    ACCOUNT_BLOCKED,
    TOO_MANY_REQUESTS,
    NUMBER_UNSUPPORTED,
    EMAIL_UNVERIFIED,
    IMAGE_TOO_LARGE,
    IMAGE_UNSUPPORTED,
    UPLOAD_FAILED,
    DELETE_FAILED,
    NAME_INVALID,
    UNKNOWN
}
