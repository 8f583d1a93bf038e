package app.time;

/** The time source screens and timers read, so tests can set the time. */
public interface Clock {
    /** Milliseconds since the epoch. */
    long now();
}
