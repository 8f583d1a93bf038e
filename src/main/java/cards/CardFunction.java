package cards;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Kind 4: the saved cards' groups (one list per title) as one list of all the cards. */
public final class CardFunction implements Function<Object, Object> {
    public final int kind;

    public CardFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 4) {
            List<Object> cards = new ArrayList<>();
            for (Object group : (Collection<?>) value) {
                cards.addAll((Collection<?>) group);
            }
            return cards;
        }
        throw new IllegalArgumentException("CardFunction: unknown kind " + kind);
    }
}
