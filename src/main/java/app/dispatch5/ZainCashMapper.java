package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.dispatch3.MultiTypeHolder;
import app.model.Card;
import app.repository.ZainCashRepository;

/**
 * Maps a ZainCash account (payment card) to its top-up terms: kind 1 to the primary setting (the
 * minimum top-up), other kinds to the secondary one. Each is an Optional, empty when the setting
 * is null, and the Maybe is empty when the card has no terms.
 */
public final class ZainCashMapper implements Function {
    public final int kind;
    public final MultiTypeHolder holder;

    public ZainCashMapper(MultiTypeHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ((ZainCashRepository) this.holder.payload).find((Card) obj).mapOptional(new CollectionFunctions(24));
            default:
                return ((ZainCashRepository) this.holder.payload).find((Card) obj).mapOptional(new CollectionFunctions(23));
        }
    }
}
