/*
 * Handles the outcome of the wallet top-up flow. Kind 0 records the Boolean result on the
 * presenter and closes the screen when it is true; any other kind logs the Throwable.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

public final class TopUpResultConsumer implements Consumer {
    public final int kind;
    public final WalletPresenter presenter;

    public TopUpResultConsumer(WalletPresenter walletPresenter, int kind) {
        this.kind = kind;
        this.presenter = walletPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                WalletPresenter walletPresenter = this.presenter;
                // The result is stored even when false, so topUpEnabled always holds the latest
                // outcome.
                walletPresenter.topUpEnabled = bool;
                if (bool.booleanValue()) {
                    walletPresenter.close();
                    return;
                }
                return;
            default:
                this.presenter.logger.error("Error on topUp wallet.", (Throwable) obj);
                return;
        }
    }
}
