package app.model;

/**
 * Where the passenger's profile stands in its move to the new account system, as the server
 * reports it at sign-in; the launch dialog treats MIGRATED apart.
 */
public enum MigrationStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED,
    IN_PROGRESS,
    FAILED,
    MIGRATED
}
