package ui;

/** Something the user did on a screen: its type and an optional payload. */
public class ScreenIntent {
    public final Enum type;
    public final Object payload;

    public ScreenIntent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
