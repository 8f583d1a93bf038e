/*
 * Maps a Card to a find on the ValueRepository in holder and narrows each ValueHolder to one
 * setting through CollectionFunctions: kind 0 reads secondary, other kinds primary. holder.value
 * is read on each call, and mapOptional drops empty results.
 */
package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.model.Card;
import app.repository.ValueRepository;
import app.support.Holder;

public final class SubscriptionMapper implements Function {
    public final int kind;
    public final Holder holder;

    public SubscriptionMapper(Holder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ValueRepository) this.holder.value).find((Card) obj).mapOptional(new CollectionFunctions(21));
            default:
                return ((ValueRepository) this.holder.value).find((Card) obj).mapOptional(new CollectionFunctions(20));
        }
    }
}
