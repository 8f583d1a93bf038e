package settings;

/** One choice of the appearance setting: where the look comes from and whether it is the current one. */
public final class AppearanceOption {
    public final Origin origin;
    public final boolean selected;

    public AppearanceOption(Origin origin, boolean selected) {
        this.origin = origin;
        this.selected = selected;
    }
}
