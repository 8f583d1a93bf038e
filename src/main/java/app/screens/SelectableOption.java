package app.screens;

/** One ride option of the options screen, and whether it is selected. */
public final class SelectableOption {
    public final Object id;
    public boolean selected;

    public SelectableOption(Object id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }
}
