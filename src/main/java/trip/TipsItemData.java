/*
 * Immutable list item for one tip amount, identified by its double value and compared for content
 * by its selected flag.
 */
package trip;

import listitems.Key;

public final class TipsItemData extends Key {

    public final double value;
    public final boolean selected;

    public TipsItemData(double value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    @Override
    public final boolean hasSameContent(Key data) {
        TipsItemData tipsItemData = (TipsItemData) data;
        return selected == tipsItemData.selected;
    }

    @Override
    public final boolean hasSameItem(Key data) {
        TipsItemData tipsItemData = (TipsItemData) data;
        // Exact double equality: 0.1 + 0.2 and 0.3 count as different items, so values must come
        // from the same source to match.
        return value == tipsItemData.value;
    }

    @Override
    public final String toString() {
        return "TipsItemData{" +
                "value=" + value +
                ", selected=" + selected +
                "}";
    }
}
