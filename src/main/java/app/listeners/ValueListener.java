package app.listeners;

/** Told the current value. */
public interface ValueListener {
    void onValue(Object value);
}
