package trips;

/** Whether the loaded trips are current, and when they were loaded (0 before the first load). */
public final class TripCache {
    public volatile boolean valid;
    public volatile long loadedAt;
}
