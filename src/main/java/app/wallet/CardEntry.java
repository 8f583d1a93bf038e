package app.wallet;

import java.util.List;

import app.model.Card;
import app.registry.CurrencyCode;
import app.registry.PaymentDetails;
import io.reactivex.rxjava3.core.Single;

/** A card (by its id) with the items offered on it: the card's gateway (checkout.PaymentProvider, its methods the items). */
public final class CardEntry extends checkout.PaymentProvider {
    public final Card card;
    public final List items;

    public CardEntry(Card card, List items) {
        super(items);
        this.card = card;
        this.items = items;
    }

    /** A saved card is paid with as it is: its gateway prepares no payment of its own. */
    @Override
    public Single prepare(PaymentDetails method, CurrencyCode currency) {
        return Single.error(new UnsupportedOperationException("The card " + card + " prepares no " + method + " payment"));
    }
}
