package app.payment;

import io.reactivex.rxjava3.functions.Action;

/**
 * Every kind ends payment processing with setProcessing(false) (the trip-complete screen's Apple Pay, 0, and card,
 * 1, payments); kind only distinguishes instances.
 */
public final class PresenterRefreshAction implements Action {
    public final int kind;
    public final TripPaymentPresenter presenter;

    public PresenterRefreshAction(TripPaymentPresenter tripPaymentPresenter, int i) {
        this.kind = i;
        this.presenter = tripPaymentPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.setProcessing(false);
                return;
            default:
                this.presenter.setProcessing(false);
                return;
        }
    }
}
