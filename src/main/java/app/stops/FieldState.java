package app.stops;

/** How a field of the stops screen is shown: whether it is the one being edited. */
public final class FieldState {
    public static final FieldState ACTIVE = new FieldState(true);
    public static final FieldState INACTIVE = new FieldState(false);

    public final boolean active;

    public FieldState(boolean active) {
        this.active = active;
    }
}
