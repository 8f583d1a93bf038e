package handlers;

import app.order.OrderPresenter;
import app.order.flow.NavigationAction;

import io.reactivex.rxjava3.functions.Action;

/** Kind 1: the order's making ended (booked and confirmed, or cancelled while being made); the screen leaves the order flow. */
public final class PresenterAction implements Action {
    public final OrderPresenter presenter;
    public final int kind;

    public PresenterAction(OrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("PresenterAction kind " + kind + " is not defined");
        }
        presenter.setPending(false, "confirmBooking");
        presenter.navigationAction = NavigationAction.EXIT;
        // The making is over: its step is done, which ends the order flow and closes its pages.
        presenter.flowComponent.finish();
        presenter.close();
    }
}
