package events;

/**
 * What the user did on the stops screen. StopsPresenter handles BACK, SKIP, DELETE, DONE and
 * SELECT by ordinal (0, 1, 2, 7, 8); the others are handled by the search fields.
 */
public enum StopEventType {
    BACK,
    SKIP,
    DELETE,
    PICKUP_QUERY,
    DESTINATION_QUERY,
    PICKUP_FOCUS,
    DESTINATION_FOCUS,
    DONE,
    SELECT
}
