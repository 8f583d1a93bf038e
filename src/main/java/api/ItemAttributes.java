package api;

import java.util.List;

/** The attributes of a trip item; items may be null. */
public final class ItemAttributes {
    public final List<AttributeEntry> items;

    public ItemAttributes(List<AttributeEntry> items) {
        this.items = items;
    }
}
