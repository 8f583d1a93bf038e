/*
 * An Rx Action bound to an OrderPresenter2: case 0 hides its progress indicator, and any other
 * case calls confirmPickup.
 */
package app.payment;

import app.order.OrderPresenter2;
import app.payment.ui.PresenterCommand;

import io.reactivex.rxjava3.functions.Action;

public final class ProgressAction implements Action {
    public final int caseId;
    public final OrderPresenter2 target;

    public ProgressAction(OrderPresenter2 orderPresenter2, int i) {
        this.caseId = i;
        this.target = orderPresenter2;
    }

    @Override
    public final void run() {
        OrderPresenter2 orderPresenter2;
        switch (this.caseId) {
            case 0:
                orderPresenter2 = this.target;
                orderPresenter2.postCommand(PresenterCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                orderPresenter2 = this.target;
                orderPresenter2.confirmPickup();
                return;
        }
    }
}
