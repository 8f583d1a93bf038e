package widgets;

import app.presentation.ViewField;

/** The trips list of the trips screen: besides its rows, what a tapped row and a scroll to the end call. */
public final class TripList extends ViewField {
    /** Takes the tapped row's items.PaymentItemHolder. */
    public Object itemHandler;
    /** Runs when the list is scrolled to its end. */
    public Object pagingHandler;

    public void setItemHandler(Object itemHandler) {
        this.itemHandler = itemHandler;
    }

    public void setPagingHandler(Object pagingHandler) {
        this.pagingHandler = pagingHandler;
    }
}
