package app.mapcardview;

import app.widgets.ButtonItem;
import app.widgets.TextItem;

import io.reactivex.rxjava3.functions.Consumer;

/** The parts of the map card's view: title, subtitle, list header, the item list and the add-card button. */
public final class MapCardBinding {
    public final TextItem title = new TextItem();
    public final TextItem subtitle = new TextItem();
    public final TextItem header = new TextItem();
    public final ItemList list = new ItemList();
    public final ButtonItem button = new ButtonItem();

    /** The card's list: listener is told each item the passenger taps. */
    public static final class ItemList {
        public Object listener;

        public void setListener(Object listener) {
            this.listener = listener;
        }

        /** Passes a tapped item to the listener, when it takes items. */
        public void onItemClick(Object item) throws Throwable {
            if (listener instanceof Consumer) {
                ((Consumer) listener).accept(item);
            }
        }
    }
}
