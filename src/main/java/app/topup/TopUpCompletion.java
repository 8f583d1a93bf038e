package app.topup;

import io.reactivex.rxjava3.functions.Action;

import app.walletevents.TopUpEvent;

/**
 * Ends a wallet top-up run without a paid state: kind 0 when it completed empty (a flow was
 * closed), kind 1 when it was cancelled. Either way confirm takes taps again.
 */
public final class TopUpCompletion implements Action {
    public final WalletTopUpPresenter presenter;
    public final int kind;

    public TopUpCompletion(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WalletTopUpPresenter presenter = this.presenter;
        presenter.confirmLocked = false;
        presenter.update(TopUpEvent.ENABLE_CONFIRM, true);
    }
}
