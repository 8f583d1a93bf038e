package update;

/** Where an app update stands after the update flow. */
public enum UpdateStatus {
    USER_CANCELLED,
    UPDATING,
    UPDATED
}
