package ui;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/** A list of a screen: its items, how each row is bound, and what a click on a row does. */
public class ListView {
    public final List<Object> items = new ArrayList<>();
    public Object itemBinder;
    public Consumer onItemClick;

    public void setItemBinder(Object binder) {
        this.itemBinder = binder;
    }

    /** The clicked row's item goes to the listener. */
    public void setOnItemClick(Consumer listener) {
        this.onItemClick = listener;
    }

    public void setBinder(Object binder) {
        setItemBinder(binder);
    }

    public void setItems(List<?> values) {
        items.clear();
        if (values != null) {
            items.addAll(values);
        }
    }

    /** Reports a click on the row at position to the listener. */
    public void click(int position) throws Throwable {
        if (onItemClick != null) {
            onItemClick.accept(items.get(position));
        }
    }
}
