/*
 * Maps a card to its MobileWalletRepository lookup and keeps the StatusResult payload's primary
 * value for kind 0 or its secondary value for any other kind; mapOptional emits nothing when the
 * chosen value is null.
 */
package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.dispatch3.MultiTypeHolder;
import app.model.Card;
import app.repository.MobileWalletRepository;

public final class StatusMapper implements Function {
    public final int kind;
    public final MultiTypeHolder container;

    public StatusMapper(MultiTypeHolder container, int i) {
        this.kind = i;
        this.container = container;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((MobileWalletRepository) this.container.payload).find((Card) obj).mapOptional(new CollectionFunctions(18));
            default:
                return ((MobileWalletRepository) this.container.payload).find((Card) obj).mapOptional(new CollectionFunctions(19));
        }
    }
}
