package app.topup;

import io.reactivex.rxjava3.functions.Function;

import app.registry.PaymentType2;
import payment.PaymentState;

/**
 * Handles the next state of a wallet top-up the same way as the first answer: the state a status
 * update (kind 1) or a follow-up flow (2 mobile money, 3 Pix, 4 Fawry, 5 and 6 a 3-D Secure page)
 * ended with goes back to WalletTopUpPresenter.handleTopUpStatus with the top-up's payment type.
 * Kind 0 takes the state a done top-up ended with and shows its status screen (showTopUpStatus).
 */
public final class TripWorker implements Function {
    public final WalletTopUpPresenter presenter;
    public final PaymentType2 status;
    public final int kind;

    public TripWorker(WalletTopUpPresenter presenter, PaymentType2 status, int kind) {
        this.presenter = presenter;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object state) {
        if (this.kind == 0) {
            return this.presenter.showTopUpStatus(this.status);
        }
        return this.presenter.handleTopUpStatus((PaymentState) state, this.status);
    }
}
