package app.stops;

/** How a stop's marker is drawn: an intermediate stop or the drop-off. */
public enum StopType {
    STOP,
    DROPOFF
}
