package app.topup;

import io.reactivex.rxjava3.functions.Function;

import app.registry.PaymentType2;
import payment.PaymentState;

/**
 * Runs once the page of a payment (kind 0 ZainCash, kind 1 a card's 3-D Secure check) was closed:
 * waits for the server's status update of that payment and handles it as the next state.
 */
public final class ThreeDsResultHandler implements Function {
    public final WalletTopUpPresenter presenter;
    public final PaymentState response;
    public final PaymentType2 status;
    public final int kind;

    public ThreeDsResultHandler(WalletTopUpPresenter presenter, PaymentState response, PaymentType2 status, int kind) {
        this.presenter = presenter;
        this.response = response;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object pageResult) {
        return this.presenter.awaitPaymentStatus(this.response.session).flatMap(new TripWorker(this.presenter, this.status, 5 + this.kind));
    }
}
