package appearance;

import settings.Origin;

/** One row of the appearance screen: the mode, its label and whether it is selected. */
public final class AppearanceItem {
    public final Origin origin;
    public final String label;
    public final boolean selected;

    public AppearanceItem(Origin origin, String label, boolean selected) {
        this.origin = origin;
        this.label = label;
        this.selected = selected;
    }
}
