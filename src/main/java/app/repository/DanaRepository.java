package app.repository;

import app.model.Card;
import app.refresh.RefreshResult;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import payment.AppSettings;

/**
 * The top-up terms of the passenger's Dana e-wallet method, by the payment card (method) they belong to.
 * The terms are the method's payment.AppSettings: primary is its minimum top-up (an
 * app.registry.TopUpResult).
 */
public final class DanaRepository {
    private final Map<Card, AppSettings> settings = new ConcurrentHashMap<>();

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
