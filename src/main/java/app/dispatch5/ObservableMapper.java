/*
 * Maps a Card to a find on the QueryRepository in holder, then narrows each QueryResult to one
 * setting through CollectionFunctions: kind 0 reads secondary, other kinds primary. holder.value
 * is read on each call, so it may be set after construction, and mapOptional drops empty results.
 */
package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.model.Card;
import app.repository.QueryRepository;
import app.support.Holder;

public final class ObservableMapper implements Function {
    public final int kind;
    public final Holder holder;

    public ObservableMapper(Holder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((QueryRepository) this.holder.value).find((Card) obj).mapOptional(new CollectionFunctions(13));
            default:
                return ((QueryRepository) this.holder.value).find((Card) obj).mapOptional(new CollectionFunctions(12));
        }
    }
}
