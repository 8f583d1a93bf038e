package app.map;

/** The map's layer that shows the device's location. */
public interface LocationLayer {
    void setEnabled(boolean enabled);
}
