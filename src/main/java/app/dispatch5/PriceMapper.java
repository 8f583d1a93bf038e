package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.binding.Binding;
import app.model.Card;
import app.repository.FetchRepository;

public final class PriceMapper implements Function {
    public final int kind;
    public final Binding binding;

    public PriceMapper(Binding binding, int i) {
        this.kind = i;
        this.binding = binding;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 maps each card's fetch result to its primary setting and other kinds map it to
        // its secondary setting. Each is an Optional, empty when the setting is null.
        switch (this.kind) {
            case 0:
                return ((FetchRepository) this.binding.value).find((Card) obj).p(new CollectionFunctions(16));
            default:
                return ((FetchRepository) this.binding.value).find((Card) obj).p(new CollectionFunctions(15));
        }
    }
}
