package app.info;

import app.binding.BindingItem;

/** A list item that shows a title. */
public final class InfoItem implements BindingItem {
    public final CharSequence title;

    public InfoItem(CharSequence title) {
        this.title = title;
    }
}
