package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

import app.cancel.CancelResult;
import app.ui.state.UiEvent;
import app.ui.status.StatusSets;
import trips.Trip;

/**
 * CancelOrderPresenter's consumers, chosen by kind. Kind 0: the cancel request's result; a
 * cancelled order closes the screen, a failed request hides the cancelling progress so it can be
 * tried again. Kinds 1 and 2: the order's fare or version changed, so its status is read again and
 * the page title flag sent anew. Kind 3: what cancelling would mean, as the server answered.
 */
public final class ResultListener implements Consumer {
    public final CancelOrderPresenter owner;
    public final int kind;

    public ResultListener(CancelOrderPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        CancelOrderPresenter o = owner;
        switch (kind) {
            case 0 -> {
                o.sendEvent(UiEvent.SHOW_ORDER_CANCELLING_PROGRESS, Boolean.FALSE);
                if (value == CancelResult.CANCELLED) {
                    o.close();
                }
            }
            case 1, 2 -> {
                Trip trip = (Trip) value;
                o.status = trip.getStatus();
                o.sendEvent(UiEvent.SET_PAGE_TITLE, trip.isEditable() && StatusSets.CANCELLABLE.contains(o.status));
            }
            default -> o.sendEvent(UiEvent.SHOW_CANCELLATION_INFO, value);
        }
    }
}
