/*
 * Routes Rx stream values into WalletMenuPresenter by kind: kind 0 casts the value to a List and
 * emits it as the SET_MENU_ITEMS command, while every other kind casts it to a Boolean and stores
 * it in the presenter's enabled field.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import commands.WalletMenuCommandType;

public final class PageItemConsumer implements Consumer {
    public final int kind;
    public final WalletMenuPresenter presenter;

    public PageItemConsumer(WalletMenuPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
                {
                    List items = (List) object;
                    WalletMenuCommandType type = WalletMenuCommandType.SET_MENU_ITEMS;
                    this.presenter.emit(type, items);
                    return;
                }
            default:
                {
                    // A value that is not a Boolean fails this cast with a ClassCastException.
                    Boolean flag = (Boolean) object;
                    WalletMenuPresenter walletMenuPresenter = this.presenter;
                    walletMenuPresenter.enabled = flag;
                    return;
                }
        }
    }
}
