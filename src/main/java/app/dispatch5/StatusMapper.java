package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.binding.Container;
import app.model.Card;
import app.repository.StatusRepository;

public final class StatusMapper implements Function {
    public final int kind;
    public final Container container;

    public StatusMapper(Container container, int i) {
        this.kind = i;
        this.container = container;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 maps each card's status result to its primary setting and other kinds map it to
        // its secondary setting. Each is an Optional, empty when the setting is null.
        switch (this.kind) {
            case 0:
                return ((StatusRepository) this.container.value).find((Card) obj).p(new CollectionFunctions(18));
            default:
                return ((StatusRepository) this.container.value).find((Card) obj).p(new CollectionFunctions(19));
        }
    }
}
