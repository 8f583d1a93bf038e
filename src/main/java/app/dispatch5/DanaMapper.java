package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import common.FareMapper;
import app.model.Card;
import app.repository.DanaRepository;

/**
 * Maps a Dana e-wallet account (payment card) to its top-up terms: kind 1 to the primary setting (the
 * minimum top-up), other kinds to the secondary one. Each is an Optional, empty when the setting
 * is null, and the Maybe is empty when the card has no terms.
 */
public final class DanaMapper implements Function {
    public final int kind;
    public final FareMapper holder;

    public DanaMapper(FareMapper holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ((DanaRepository) this.holder.payload).find((Card) obj).mapOptional(new CollectionFunctions(24));
            default:
                return ((DanaRepository) this.holder.payload).find((Card) obj).mapOptional(new CollectionFunctions(23));
        }
    }
}
