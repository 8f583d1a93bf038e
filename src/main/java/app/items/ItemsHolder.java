package app.items;

import app.collections.LoadResult;

/** A loaded list of tracked items; ResultExtractor reads the keys of its items. */
public final class ItemsHolder {
    /** The items as loaded; their values are TrackedItems. */
    public final LoadResult items;

    public ItemsHolder(LoadResult items) {
        this.items = items;
    }
}
