package favorites;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import app.model.Card;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import location.LocationItem;

/**
 * The wallet parameters (location.LocationItem) the passenger last used, by wallet card, and the
 * steps that complete them before a top-up.
 */
public final class FavoritesStore {
    private final Map<Card, LocationItem> saved = new ConcurrentHashMap<>();

    /** Keeps item as the last one used for its wallet. */
    public void save(LocationItem item) {
        if (item.wallet != null) {
            saved.put(item.wallet, item);
        }
    }

    /** The item kept for item's wallet, or item itself when none is kept. */
    public Maybe loadOrReturn(LocationItem item) {
        LocationItem kept = item.wallet == null ? null : saved.get(item.wallet);
        return Maybe.just(kept != null ? kept : item);
    }

    /**
     * item when it already names the card to pay with; otherwise chooser picks it from item's
     * choices (a list with item itself) and the pick is emitted.
     */
    public Maybe resolveDefault(LocationItem item, Function chooser) {
        if (item.card != null) {
            return Maybe.just(item);
        }
        return Maybe.defer(() -> (MaybeSource) chooser.apply(new java.util.ArrayList(java.util.Collections.singletonList(item))));
    }

    /** The same as app.dispatch5.WalletService.fetchCardsIfNeeded, under the name the checkout's top-up calls it by. */
    public static Maybe fetch(LocationItem item, java.util.function.Predicate predicate, Function resolver) {
        return app.dispatch5.WalletService.fetchCardsIfNeeded(item, predicate, resolver);
    }
}
