package app.features;

/** Told when a feature is switched on or off. */
public interface ToggleListener {
    void setEnabled(boolean enabled);
}
