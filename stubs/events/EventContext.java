// Stand-in for the analytics SDK's event context (the SDK is not served).
package events;

/** The context events are propagated in; one per process. */
public final class EventContext {
    private static final EventContext CURRENT = new EventContext();

    public static EventContext current() {
        return CURRENT;
    }
}
