package app.time;

/** The clock a preorder time is picked against, and the time zone of the place the order starts at. */
public interface TimeProvider {
    /** The current time, in ms since the epoch. */
    long now();

    /** The time the pick's bounds are counted from, in ms since the epoch. */
    long referenceTime();

    /** The UTC offset (ms) of the place the order starts at; null when it has none of its own. */
    Long getLocalTimeOrNull();

    /** The text telling the current time at the place the order starts at. */
    String getLocalTimeHint();
}
