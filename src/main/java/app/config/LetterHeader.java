/*
 * A list header row for one letter: two headers count as the same item when their letters match,
 * and their contents are always reported as unchanged.
 */
package app.config;

import app.list.ListItem;

public final class LetterHeader implements ListItem {

    public final char letter;

    public LetterHeader(char letter) {
        this.letter = letter;
    }

    @Override
    public final Object getType() {
        return ItemType.HEADER;
    }

    @Override
    public final boolean isSameItem(ListItem other) {
        // The unchecked cast means comparing against a non-header item throws ClassCastException.
        LetterHeader l = (LetterHeader) other;
        return letter == l.letter;
    }

    @Override
    public final boolean isSelfContained(ListItem other) {
        return true;
    }
}
