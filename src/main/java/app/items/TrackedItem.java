package app.items;

/** An item followed on the radar, stored under its key. */
public class TrackedItem {
    public final Object key;

    public TrackedItem(Object key) {
        this.key = key;
    }
}
