/*
 * Routes values from an RxJava stream into a CardsPresenter, and kind picks how each value is
 * handled: kind 0 passes each SavedCard to onSavedCard, and any other kind stores the value as the
 * presenter's accountState.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

import accounts.AccountState;
import payment.SavedCard;

public final class WalletConsumer2 implements Consumer
{
    public final int kind;
    public final CardsPresenter target;
    
    public WalletConsumer2(final CardsPresenter target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                this.target.accountState = (AccountState)o;
                return;
            }
            case 0: {
                this.target.onSavedCard((SavedCard)o);
                return;
            }
        }
    }
}
