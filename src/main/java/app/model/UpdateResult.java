package app.model;

/** The outcome of an in-app update check. */
public enum UpdateResult {
    /** The update flow finished with the app updated. */
    UPDATED,
    /** No update was available, so no update flow ran. */
    NONE
}
