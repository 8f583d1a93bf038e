package events;

/** A screen event: its type and payload. */
public final class Event {
    public final EventType type;
    public final Object payload;

    public Event(EventType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
