package app.listing;

import io.reactivex.rxjava3.functions.Function;

import state.PassengerScreenStateHolder;

/**
 * Reads the row a list reported as chosen. Kind 1 (and any other): a position is looked up in the
 * list's items; anything else is taken as the row's item itself.
 */
public final class WalletSelector implements Function {
    public final PassengerScreenStateHolder list;
    public final int kind;

    public WalletSelector(PassengerScreenStateHolder list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object selection) {
        return selection instanceof Integer ? this.list.items.get((Integer) selection) : selection;
    }
}
