package app.payment;

import app.commands.ScreenCommand;
import app.model.Card;

import checkout.CardOption;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;
import java.util.Optional;

/**
 * What the wallet screen does with what its streams give, chosen by kind: 0 ends the payment flow
 * (nothing is pending any more), 3 shows the menu entries, 4 shows the wallets, 5 selects a wallet
 * from the first wallet list: the one the screen was opened for when it is listed, else the first.
 */
public final class WalletScreenConsumer implements Consumer<Object> {
    public final WalletPresenter2 presenter;
    public final int kind;

    public WalletScreenConsumer(WalletPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.pendingPayment = null;
                return;
            case 3:
                presenter.sendCommand(ScreenCommand.SHOW_MENU, value);
                return;
            case 4:
                presenter.sendCommand(ScreenCommand.SHOW_WALLETS, value);
                return;
            case 5: {
                Card selected = null;
                for (Object wallet : (Collection) value) {
                    Card card = ((CardOption) wallet).card;
                    if (selected == null || card.equals(presenter.selectedWallet)) {
                        selected = card;
                    }
                }
                presenter.selectedWalletSubject.onNext(Optional.ofNullable(selected));
                return;
            }
            default:
                throw new IllegalStateException("Unknown WalletScreenConsumer kind " + kind);
        }
    }
}
