package cardlist;

import io.reactivex.rxjava3.functions.Predicate;

import state.PassengerScreenStateHolder;

/** Kind 0: lets through a delete request only for a position the card list still has. */
public final class CardSelector implements Predicate<Object> {
    public final PassengerScreenStateHolder list;
    public final int kind;

    public CardSelector(PassengerScreenStateHolder list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean test(Object position) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown CardSelector kind " + kind);
        }
        int index = (Integer) position;
        return index >= 0 && index < list.items.size();
    }
}
