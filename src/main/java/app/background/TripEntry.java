package app.background;

/**
 * One entry of a TripWorker's sorted list: its current value, and the value it had when last
 * committed (snapshot), by which the list is ordered.
 */
public final class TripEntry {
    public Object value;
    public Object snapshot;

    public TripEntry(Object value) {
        this.value = value;
        this.snapshot = value;
    }

    /** Takes the current value as the one the entry is ordered by. */
    public void commit() {
        snapshot = value;
    }
}
