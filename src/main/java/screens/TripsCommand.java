package screens;

/** Keys of what the trips history screen shows or does: the trips, the progress indicator, a call. */
public enum TripsCommand {
    SHOW_TRIPS,
    SHOW_PROGRESS,
    CALL,
}
