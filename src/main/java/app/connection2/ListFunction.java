package app.connection2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Picks from a list without asking. Kind 1: the list's only entry, so a single offered choice is
 * taken as it is; empty when the list (items) has none or several, and the passenger must choose.
 */
public final class ListFunction implements Function {
    public final int kind;
    public final List items;

    public ListFunction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return items != null && items.size() == 1 ? Maybe.just(items.get(0)) : Maybe.empty();
            default:
                throw new IllegalStateException("Unknown ListFunction kind " + kind);
        }
    }
}
