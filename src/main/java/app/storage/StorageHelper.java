package app.storage;

/** The session's storage helper, made new by the session component for each screen that asks. */
public final class StorageHelper {
}
