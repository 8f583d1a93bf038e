package app.repository;

import app.model.Card;
import app.fenvibex.FenvibexAccountInfo;
import app.model2.StatusResult;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import payment.AppSettings;

/**
 * The passenger's mobile wallet accounts and the method's top-up terms, by the payment card (method) they
 * belong to. The terms are the method's payment.AppSettings: primary is its minimum top-up (an
 * app.registry.TopUpResult).
 */
public final class MobileWalletRepository {
    private final Map<Card, FenvibexAccountInfo> accounts = new ConcurrentHashMap<>();
    private final Map<Card, AppSettings> settings = new ConcurrentHashMap<>();

    /** Keeps the account of a card, replacing the one kept before. */
    public void save(Card card, FenvibexAccountInfo account) {
        accounts.put(card, account);
    }

    /** Keeps the settings (top-up terms) of a card, replacing the ones kept before. */
    public void saveSettings(Card card, AppSettings cardSettings) {
        settings.put(card, cardSettings);
    }

    /** The account of the card; empty when none was saved. */
    public Maybe<FenvibexAccountInfo> accountFor(Card card) {
        FenvibexAccountInfo account = card == null ? null : accounts.get(card);
        return account == null ? Maybe.empty() : Maybe.just(account);
    }

    /** The settings of the card as a StatusResult; empty when none were saved. */
    public Maybe<StatusResult> find(Card card) {
        AppSettings cardSettings = card == null ? null : settings.get(card);
        return cardSettings == null ? Maybe.empty() : Maybe.just(new StatusResult(cardSettings));
    }
}
