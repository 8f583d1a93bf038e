package app.route;

/**
 * A screen event: its kind (an enum constant of the screen's event type) and an optional payload.
 */
public abstract class RouteEvent {
    public final Enum type;
    public final Object payload;
    /** The same constant as type, under the name some screens read it by. */
    public final Enum kind;

    public RouteEvent(Enum type, Object payload) {
        this.type = type;
        this.kind = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + ", payload=" + payload + '}';
    }
}
