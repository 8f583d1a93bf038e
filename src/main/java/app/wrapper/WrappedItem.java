package app.wrapper;

import app.model.ItemGroup;

/** An itinerary entry with the group it belongs to and the key it is found by. */
public final class WrappedItem {
    public final ItemGroup group;
    public final Object key;

    public WrappedItem(ItemGroup group, Object key) {
        this.group = group;
        this.key = key;
    }
}
