package app.topup;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Consumer;

import app.walletevents.TopUpEvent;

/** Result handlers of the WalletTopUpPresenter subscriptions, picked by kind. */
public final class WalletTopUpConsumer implements Consumer {
    public final WalletTopUpPresenter presenter;
    /**
     * 0 shows the fee of the resolved wallet, 1 records whether the wallet has a saved paying card,
     * 2 locks confirm while a top-up runs, 3 finishes the screen with the paid state, and any other
     * kind takes the top-up error.
     */
    public final int kind;

    public WalletTopUpConsumer(WalletTopUpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        WalletTopUpPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0:
                // An empty fee result is shown as null.
                presenter.update(TopUpEvent.SHOW_FEE, ((Optional) value).orElse(null));
                return;
            case 1:
                presenter.cardSaveResult = ((Optional) value).isPresent();
                return;
            case 2:
                presenter.confirmLocked = true;
                presenter.update(TopUpEvent.ENABLE_CONFIRM, false);
                return;
            case 3:
                presenter.finish(value);
                return;
            default:
                Throwable error = (Throwable) value;
                presenter.logger.logError("Wallet top up failed.", error);
                presenter.confirmLocked = false;
                presenter.update(TopUpEvent.ENABLE_CONFIRM, true);
                presenter.update(TopUpEvent.SHOW_ERROR, error);
                return;
        }
    }
}
