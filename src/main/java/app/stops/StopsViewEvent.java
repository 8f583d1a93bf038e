package app.stops;

/** What the stops screen shows besides its fields: the found stops, and whether a search runs. */
public enum StopsViewEvent {
    SHOW_RESULTS,
    SHOW_PROGRESS
}
