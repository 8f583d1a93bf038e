package app.util;

/** Where the current time is read from. */
public interface TimeSource {
    /** The current time, in ms since the epoch. */
    long currentTimeMillis();
}
