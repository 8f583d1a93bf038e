package app.wrapper;

/** Looks an itinerary entry up by key. */
public final class ItemQuery {
    public final Object key;

    public ItemQuery(Object key) {
        this.key = key;
    }
}
