package app.stops;

/** Tells the stops screen's view which field shows the text of a picked stop. */
public enum StopSelectionEvent {
    SET_PICKUP_TEXT,
    SET_DESTINATION_TEXT
}
