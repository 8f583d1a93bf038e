package controls;

import widgets.TransactionsLayout;

/** A button of a view that acts when pressed (pressListener), apart from what a plain click does. */
public final class ActionView extends TransactionsLayout.Element {
    public Object pressListener;

    public void setPressListener(Object pressListener) {
        this.pressListener = pressListener;
    }
}
