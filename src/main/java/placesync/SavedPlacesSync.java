package placesync;

/**
 * Publishes saved places as launcher shortcuts: configSource gives the icon, holder the shortcut
 * store, formatter the address text.
 */
public final class SavedPlacesSync {
    public final Object configSource;
    public final Object holder;
    public final Object formatter;

    public SavedPlacesSync(Object configSource, Object holder, Object formatter) {
        this.configSource = configSource;
        this.holder = holder;
        this.formatter = formatter;
    }
}
