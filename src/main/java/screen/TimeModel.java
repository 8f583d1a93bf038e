package screen;

/** The pickup time the order screen shows (null for now) and whether the tariffs allow it. */
public final class TimeModel {
    public final Long time;
    public final boolean available;

    public TimeModel(Long time, boolean available) {
        this.time = time;
        this.available = available;
    }
}
