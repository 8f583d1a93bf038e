package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.support.Holder;
import app.model.Card;
import app.repository.PixRepository;

/**
 * Maps a Pix account (payment card) to its top-up terms: kind 0 to the primary setting (the
 * minimum top-up), other kinds to the secondary one. Each is an Optional, empty when the setting
 * is null, and the Maybe is empty when the card has no terms.
 */
public final class PixMapper implements Function {
    public final int kind;
    public final Holder holder;

    public PixMapper(Holder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((PixRepository) this.holder.value).find((Card) obj).mapOptional(new CollectionFunctions(24));
            default:
                return ((PixRepository) this.holder.value).find((Card) obj).mapOptional(new CollectionFunctions(23));
        }
    }
}
