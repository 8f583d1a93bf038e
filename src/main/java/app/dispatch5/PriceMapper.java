/*
 * Maps a card to its FawryRepository lookup and keeps the FetchResult payload's primary value for
 * kind 0 or its secondary value otherwise; mapOptional drops a lookup whose chosen value is null,
 * so nothing is emitted for it.
 */
package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.support.Holder;
import app.model.Card;
import app.repository.FawryRepository;

public final class PriceMapper implements Function {
    public final int kind;
    public final Holder binding;

    public PriceMapper(Holder binding, int i) {
        this.kind = i;
        this.binding = binding;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((FawryRepository) this.binding.value).find((Card) obj).mapOptional(new CollectionFunctions(16));
            default:
                return ((FawryRepository) this.binding.value).find((Card) obj).mapOptional(new CollectionFunctions(15));
        }
    }
}
