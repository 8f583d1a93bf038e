package messages;

/** Told a screen state's value, at once when it registers and on each change. */
public interface ScreenListener {
    void update(Object value);
}
