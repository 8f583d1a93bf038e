package messages;

/** A point in time in milliseconds, null when not set. */
public final class TimeValue {
    public final Long value;

    public TimeValue(Long value) {
        this.value = value;
    }
}
