/*
 * A list row wrapping one PhoneCode. Its display fields are lazy values backed by FieldSupplier,
 * and its selection is decided through ActionSupplier kind 0 by comparing its key, the region
 * code, with the key string given at construction. Two rows are the same item when their keys
 * match, and they have the same contents when both or neither are selected.
 */
package app.config;

import app.list.ListItem;
import app.places.PhoneCode;
import app.util.LazyValue;

public final class ResultItem implements ListItem {

    public final PhoneCode source;
    public final LazyValue key;
    public final LazyValue selected;

    public final LazyValue name;
    public final LazyValue subtitle;
    public final LazyValue uri;
    public final LazyValue sizeText;
    public final LazyValue details;

    public ResultItem(PhoneCode phoneCode, String key) {
        this.name = new LazyValue(new FieldSupplier(this, 0));
        this.key = new LazyValue(new FieldSupplier(this, 1));
        this.subtitle = new LazyValue(new FieldSupplier(this, 2));
        this.uri = new LazyValue(new FieldSupplier(this, 3));
        this.sizeText = new LazyValue(new FieldSupplier(this, 4));
        this.details = new LazyValue(new FieldSupplier(this, 5));
        // The suppliers hold only this and read source when evaluated, so assigning it after
        // creating them works as long as no lazy value is read inside the constructor.
        this.source = phoneCode;
        this.selected = new LazyValue(new ActionSupplier(0, this, key));
    }

    @Override
    public final Object getType() {
        return ItemType.ITEM;
    }

    @Override
    public final boolean isSameItem(ListItem other) {
        ResultItem o2 = (ResultItem) other;
        return ((String) key.get()).equals((String) o2.key.get());
    }

    @Override
    public final boolean isSelfContained(ListItem other) {
        ResultItem o2 = (ResultItem) other;
        return isSelected() == o2.isSelected();
    }

    public final boolean isSelected() {
        // The Boolean cast unboxes the kind 0 comparison result.
        Object result = selected.get();
        return (Boolean) (result);
    }
}
