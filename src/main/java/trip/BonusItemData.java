/*
 * List item for one bonus amount: its Money value identifies the item, and its selected flag is
 * the content compared for changes.
 */
package trip;

import model.Money;

import listitems.Key;

public final class BonusItemData extends Key {

    public Money value;
    public boolean selected;

    @Override
    public final boolean hasSameContent(Key data) {
        // The cast assumes only BonusItemData items are compared; any other Key subclass throws
        // ClassCastException.
        BonusItemData bonusItemData = (BonusItemData) data;
        return selected == bonusItemData.selected;
    }

    @Override
    public final boolean hasSameItem(Key data) {
        BonusItemData bonusItemData = (BonusItemData) data;
        // value must be non-null here, or this throws NullPointerException.
        return value.equals(bonusItemData.value);
    }

    @Override
    public final String toString() {
        return "BonusItemData{" +
                "value=" + value +
                ", selected=" + selected+
                "}";
    }
}
