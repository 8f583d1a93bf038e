package app.payment;

import io.reactivex.rxjava3.functions.Action;

/** Ends a payment of the trip-complete screen, chosen by kind: 0 (Apple Pay) and 1 (card) turn processing off. */
public final class TripPaymentAction implements Action {
    public final TripPaymentPresenter presenter;
    public final int kind;

    public TripPaymentAction(TripPaymentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("Unknown TripPaymentAction kind " + kind);
        }
        presenter.setProcessing(false);
    }
}
