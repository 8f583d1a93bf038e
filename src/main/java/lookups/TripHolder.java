package lookups;

/** Holds a trip list screen's use case (target), with the kind that says what it is. */
public final class TripHolder {
    public final Object target;
    public final int kind;

    public TripHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
