package analytics;

/** The version of the analytics event schema, read before a tracked event is sent. */
public final class EventSchema {
    public static final int version = 1;

    private EventSchema() {
    }
}
