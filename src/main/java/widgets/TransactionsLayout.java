package widgets;

import controls.ActionView;

/**
 * The transactions screen's view model: its toolbar (icon and title), the filter, back and export
 * buttons, and the card's action button. The screen sets the elements; its view renders them.
 */
public final class TransactionsLayout {
    public final Element toolbar = new Element();
    public final Element filterButton = new Element();
    public final Element backButton = new Element();
    public final ActionView actionButton = new ActionView();
    public final Element exportButton = new Element();

    /** One element of the view: what it shows (an icon, or whether it is shown), its title and what a click on it does. */
    public static class Element {
        public Object value;
        public CharSequence title;
        public Object clickListener;

        public void update(Object value) {
            this.value = value;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setClickListener(Object clickListener) {
            this.clickListener = clickListener;
        }
    }
}
