package app.catalog;

import java.util.List;

/** A list of catalog items as one value. */
public final class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
