package app.core;

/** An event a screen sends its presenter: its kind (a constant of the screen's event type) and an optional payload. */
public abstract class UiEvent {
    public final Enum type;
    public final Object payload;

    public UiEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + ", payload=" + payload + '}';
    }
}
