/*
 * Converts a List into the next wallet step for WalletPresenter, chosen by kind. Kind 0 passes the
 * list to the wallet provider's resolveWith, and any other kind opens a list screen through the
 * provider's navigator and maps its result.
 */
package app.payment;


import java.util.List;
import java.util.function.Function;

import factory.Dependencies;
import factory.IndexedListSupplier;
import factory.ResultHandler;
import app.registration.OptionalMapper;

/**
 * Opens a list screen for a result. Kind 0 is given to fetchCardsIfNeeded (the add-card page, as
 * home's debt row opens it) and kind 1 to resolveDefault. Both kinds expect a List input.
 */
public final class CouponListFunction implements Function {
    public final int kind;
    public final WalletPresenter presenter;

    public CouponListFunction(WalletPresenter walletPresenter, int kind) {
        this.kind = kind;
        this.presenter = walletPresenter;
    }

    @Override
    public final Function andThen(Function function) {
        int kind = this.kind;
        // Both andThen and compose only delegate to the interface defaults.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so a non-List input fails with ClassCastException
        // whatever the kind.
        List _keyItem = (List) obj;
        switch (kind) {
            case 0:
                WalletPresenter walletPresenter = this.presenter;
                Dependencies dependencies = walletPresenter.walletProvider;
                dependencies.getClass();
                return dependencies.resolveWith(walletPresenter, _keyItem);
            default:
                WalletPresenter walletPresenter2 = this.presenter;
                Dependencies dependencies2 = walletPresenter2.walletProvider;
                dependencies2.getClass();
                IndexedListSupplier indexedListSupplier2 = new IndexedListSupplier(dependencies2, _keyItem, 0);
                ResultHandler resultHandler2 = new ResultHandler(dependencies2, 3);
                // openForResult gets IndexedListSupplier kind 0 built over the list and
                // ResultHandler kind 3; mapOptional with OptionalMapper 9 passes on only the
                // results that the mapper turns into a present value.
                return dependencies2.navigator.openForResult(walletPresenter2, indexedListSupplier2, resultHandler2).mapOptional(new OptionalMapper(9));
        }
    }

    public final Function compose(Function function) {
        int kind = this.kind;
        return Function.super.compose(function);
    }
}
