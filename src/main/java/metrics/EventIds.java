package metrics;

/**
 * Analytics event ids that callers read before logging an event: ID for wallet events, counter
 * for order-edit events.
 */
public final class EventIds {
    public static final int ID = 1;
    public static final int counter = 2;

    private EventIds() {
    }
}
