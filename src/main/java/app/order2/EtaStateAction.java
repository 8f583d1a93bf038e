/*
 * Sets an OrderStatePresenter's state when run. Mode 0 clears it to null and any other mode sets
 * STATE_ETA_WITH_DRIVERS_WORKING. OrderStatePresenter.load uses mode 0 when there is no itinerary
 * and mode 1 before sending a request.
 */
package app.order2;

import io.reactivex.rxjava3.functions.Action;

public final class EtaStateAction implements Action {
    public final int mode;
    public final OrderStatePresenter presenter;

    public EtaStateAction(OrderStatePresenter orderStatePresenter, int mode) {
        this.mode = mode;
        this.presenter = orderStatePresenter;
    }

    @Override
    public final void run() {
        switch(this.mode) {
        case 0:
            this.presenter.setState((String)null);
            return;
        default:
            this.presenter.setState("STATE_ETA_WITH_DRIVERS_WORKING");
            return;
        }
    }
}
