package app.messages;

/** What is known of a newer app version: whether an update is available, and how. */
public final class AppUpdateInfo {
    public final AvailabilityStatus status;

    public AppUpdateInfo(AvailabilityStatus status) {
        this.status = status;
    }
}
