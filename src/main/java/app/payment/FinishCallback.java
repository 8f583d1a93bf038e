package app.payment;

import app.ui.state.UiEvent;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when one of CancelOrderPresenter's requests ends: kind 0 the cancel request, which hides
 * the cancelling progress, any other kind the cancellation info request, which hides the progress.
 */
public final class FinishCallback implements Action {
    public final CancelOrderPresenter owner;
    public final int kind;

    public FinishCallback(CancelOrderPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> owner.sendEvent(UiEvent.SHOW_ORDER_CANCELLING_PROGRESS, Boolean.FALSE);
            default -> owner.sendEvent(UiEvent.SHOW_PROGRESS, Boolean.FALSE);
        }
    }
}
