/*
 * Routes a list through the presenter's walletUseCase, picking the route by the kind fixed at
 * construction: kind 0 resolves the list with an indexed-list supplier and a function supplier and
 * then maps the optional result, while any other kind hands the list to resolveWith. The
 * presenter's walletUseCase is read on each call, so it has to be set before apply runs.
 */
package app.payment;


import app.registration.OptionalMapper;
import factory.Dependencies;
import factory.FunctionSupplier;
import factory.IndexedListSupplier;

import java.util.List;
import java.util.function.Function;

public final class WalletMapper implements Function
{
    /**
     * Chooses the branch in apply; only 0 takes the supplier route, and any other value such as 1
     * or -3 falls to the default branch.
     */
    public final int kind;
    public final WalletPresenter2 presenter;

    public WalletMapper(final WalletPresenter2 presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * Reads kind without using it; the result is the plain Function default composition, and
     * compose below behaves the same way.
     */
    @Override
    public final Function andThen(final Function function) {
        final int kind = this.kind;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        // The input has to be a List; any other object fails this cast with ClassCastException
        // before either branch runs.
        final List list = (List)o;
        switch (kind) {
            default: {
                final WalletPresenter2 presenter = this.presenter;
                final Dependencies walletUseCase = presenter.walletUseCase;
                // Kinds other than 0 add a card first (none saved is among the accounts): the add-card
                // page, as home's debt row opens it.
                return walletUseCase.resolveWith(presenter, list);
            }
            case 0: {
                final WalletPresenter2 presenter2 = this.presenter;
                final Dependencies walletUseCase2 = presenter2.walletUseCase;
                // This route wraps the list with 6, where the presenter's payment-methods action
                // uses 5 for its own list.
                final IndexedListSupplier indexedListSupplier2 = new IndexedListSupplier(walletUseCase2, list, 6);
                final FunctionSupplier functionSupplier2 = new FunctionSupplier(walletUseCase2, 21);
                return walletUseCase2.resolver.resolve(presenter2, indexedListSupplier2, functionSupplier2).mapOptional(new OptionalMapper(21));
            }
        }
    }

    @Override
    public final Function compose(final Function function) {
        final int kind = this.kind;
        return Function.super.compose(function);
    }
}
