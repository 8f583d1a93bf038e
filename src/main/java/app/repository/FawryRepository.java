package app.repository;

import app.model.Card;
import app.fawry.FawryAccountInfo;
import app.fetch.FetchResult;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import payment.AppSettings;

/**
 * The passenger's Fawry accounts and the method's top-up terms, by the payment card (method) they
 * belong to. The terms are the method's payment.AppSettings: primary is its minimum top-up (an
 * app.registry.TopUpResult).
 */
public final class FawryRepository {
    private final Map<Card, FawryAccountInfo> accounts = new ConcurrentHashMap<>();
    private final Map<Card, AppSettings> settings = new ConcurrentHashMap<>();

    /** Keeps the account of a card, replacing the one kept before. */
    public void save(Card card, FawryAccountInfo account) {
        accounts.put(card, account);
    }

    /** Keeps the settings (top-up terms) of a card, replacing the ones kept before. */
    public void saveSettings(Card card, AppSettings cardSettings) {
        settings.put(card, cardSettings);
    }

    /** The account of the card; empty when none was saved. */
    public Maybe<FawryAccountInfo> accountFor(Card card) {
        FawryAccountInfo account = card == null ? null : accounts.get(card);
        return account == null ? Maybe.empty() : Maybe.just(account);
    }

    /** The settings of the card as a FetchResult; empty when none were saved. */
    public Maybe<FetchResult> find(Card card) {
        AppSettings cardSettings = card == null ? null : settings.get(card);
        return cardSettings == null ? Maybe.empty() : Maybe.just(new FetchResult(cardSettings));
    }
}
