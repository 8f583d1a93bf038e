package app.mapping;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Function;

import checkout.CardOption;
import app.wallet.CardEntry;

/**
 * Small mappers of the checkout's card lists, chosen by kind: 8 gives a CardEntry's card, 9 passes
 * a card on as itself (the cards to leave out), 11 and 13 give the amounts (model.Money) held on
 * a CardOption (a wallet) as a stream, 12 wraps a value in a Maybe.
 */
public final class Mappers implements Function {
    public final int kind;

    public Mappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 8:
                return ((CardEntry) obj).card;
            case 12:
                return Maybe.just(obj);
            case 11:
            case 13:
                return ((CardOption) obj).amounts.stream();
            default:
                return obj;
        }
    }
}
