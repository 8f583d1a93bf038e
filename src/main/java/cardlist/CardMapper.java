package cardlist;

import io.reactivex.rxjava3.functions.Function;

import state.PassengerScreenStateHolder;

/** Kind 0: the card list item at a delete request's position, with the position (the pair DELETE_CARD's reader takes). */
public final class CardMapper implements Function<Object, Object> {
    public final PassengerScreenStateHolder list;
    public final int kind;

    public CardMapper(PassengerScreenStateHolder list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object apply(Object position) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown CardMapper kind " + kind);
        }
        return new app.util.LoadResult(list.items.get((Integer) position), position);
    }
}
