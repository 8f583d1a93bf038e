package trips;

/** A trip waiting to be stored, by id. */
public final class TripEntry {
    public final Object id;

    public TripEntry(Object id) {
        this.id = id;
    }
}
