/*
 * A java.util.function.Predicate over wallet data whose kind field picks the test. Kind 0 checks
 * whether a CardItem's card equals the presenter's selectedWallet. Any other kind asks the
 * presenter's merchantRepository whether it holds any key from a list.
 */
package app.payment;


import app.wallet.CardItem;

import java.util.List;
import java.util.function.Predicate;

public final class WalletFilter implements Predicate
{
    public final int kind;
    public final WalletPresenter2 presenter;

    public WalletFilter(final WalletPresenter2 presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * and, or and negate read kind but do not use it; each returns the interface default, which is
     * built on this object's test.
     */
    @Override
    public final Predicate and(final Predicate predicate) {
        final int kind = this.kind;
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            default: {
                return Predicate.super.negate();
            }
            case 0: {
                return Predicate.super.negate();
            }
        }
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        final int kind = this.kind;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            default: {
                return this.presenter.merchantRepository.containsAnyKey((List)o);
            }
            case 0: {
                // The card is the receiver of equals, so a null card throws NullPointerException,
                // while a null selectedWallet is simply passed as the argument.
                final CardItem cardItem = (CardItem)o;
                final WalletPresenter2 presenter = this.presenter;
                return cardItem.card.equals(presenter.selectedWallet);
            }
        }
    }
}
