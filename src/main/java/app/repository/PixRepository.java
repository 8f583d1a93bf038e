package app.repository;

import app.model.Card;
import app.pix.PixAccountInfo;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The passenger's Pix accounts, by the payment card (method) they belong to. */
public final class PixRepository {
    private final Map<Card, PixAccountInfo> accounts = new ConcurrentHashMap<>();

    /** Keeps the account of a card, replacing the one kept before. */
    public void save(Card card, PixAccountInfo account) {
        accounts.put(card, account);
    }

    /** The account of the card; empty when none was saved. */
    public Maybe<PixAccountInfo> accountFor(Card card) {
        PixAccountInfo account = card == null ? null : accounts.get(card);
        return account == null ? Maybe.empty() : Maybe.just(account);
    }
}
