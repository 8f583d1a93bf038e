package app.repository;

import app.model.Card;
import app.pix.PixAccountInfo;
import app.refresh.RefreshResult;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import payment.AppSettings;

/**
 * The passenger's Pix accounts and the method's top-up terms (payment.AppSettings, primary its
 * minimum top-up), by the payment card (method) they belong to.
 */
public final class PixRepository {
    private final Map<Card, PixAccountInfo> accounts = new ConcurrentHashMap<>();
    private final Map<Card, AppSettings> settings = new ConcurrentHashMap<>();

    /** Keeps the account of a card, replacing the one kept before. */
    public void save(Card card, PixAccountInfo account) {
        accounts.put(card, account);
    }

    /** The account of the card; empty when none was saved, or one without its document (the details page left empty). */
    public Maybe<PixAccountInfo> accountFor(Card card) {
        PixAccountInfo account = card == null ? null : accounts.get(card);
        return account == null || account.account == null ? Maybe.empty() : Maybe.just(account);
    }

    /** Keeps the settings (top-up terms) of a card, replacing the ones kept before. */
    public void saveSettings(Card card, AppSettings cardSettings) {
        settings.put(card, cardSettings);
    }

    /** The settings of the card as a RefreshResult; empty when none were saved. */
    public Maybe<RefreshResult> find(Card card) {
        AppSettings cardSettings = card == null ? null : settings.get(card);
        return cardSettings == null ? Maybe.empty() : Maybe.just(new RefreshResult(cardSettings));
    }
}
