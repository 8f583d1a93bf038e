/*
 * Header row for the diffed list: its item type is HEADER, and two headers count as the same item
 * and the same content when their viewType values match.
 */
package app.inject;

import app.list.DiffItem;

public final class HeaderItem implements DiffItem, app.binding.BindingItem {

    public final int viewType;

    public HeaderItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final Object itemType() {
        return SelectionItemType.HEADER;
    }

    @Override
    public final boolean isSameItem(DiffItem other) {
        // The unchecked cast means this must only be compared with another HeaderItem; anything
        // else throws ClassCastException.
        return viewType == ((HeaderItem) other).viewType;
    }

    @Override
    public final boolean isSameContent(DiffItem d) {
        return isSameItem(d);
    }
}
