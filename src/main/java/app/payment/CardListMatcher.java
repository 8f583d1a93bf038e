package app.payment;

import java.util.List;

/**
 * Tells whether a list of payment items already holds the item chosen on the screen, so the
 * chooser need not be opened again. With nothing chosen, no list matches.
 */
public final class CardListMatcher {
    /** The item chosen last on the screen, or null before any choice. */
    public Object selected;

    public final boolean matches(List list) {
        return this.selected != null && list != null && list.contains(this.selected);
    }
}
