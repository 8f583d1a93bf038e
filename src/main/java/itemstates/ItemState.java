package itemstates;

import app.items.TrackedItem;

/** A row of a pickable list: the item under its id, and whether the passenger picked it. */
public final class ItemState extends TrackedItem {
    public final Object id;
    public final boolean selected;

    public ItemState(Object id, boolean selected) {
        super(id);
        this.id = id;
        this.selected = selected;
    }
}
