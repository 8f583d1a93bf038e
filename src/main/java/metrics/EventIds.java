package metrics;

/**
 * Analytics event ids that callers read before logging an event: ID for wallet events, counter
 * for order-edit events.
 */
public final class EventIds {
    public static final int ID = 1;
    public static final int counter = 2;
    /** The id of the order screen's events. */
    public static final int DEFAULT_ID = 0;
    /** The version of the stop selection events. */
    public static final int version = 3;

    private EventIds() {
    }
}
