package data;

import app.config.DataWrapper;
import app.model.Card;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import payment.AppSettings;

/**
 * A wallet method's settings (payment.AppSettings) by the payment card (method) they belong to,
 * answered as a DataWrapper.
 */
public class CardLookup {
    private final Map<Card, AppSettings> settings = new ConcurrentHashMap<>();

    /** Keeps the settings of a card, replacing the ones kept before. */
    public void saveSettings(Card card, AppSettings cardSettings) {
        settings.put(card, cardSettings);
    }

    /** The settings of the card as a DataWrapper; empty when none were saved. */
    public Maybe query(Card card) {
        AppSettings cardSettings = card == null ? null : settings.get(card);
        return cardSettings == null ? Maybe.empty() : Maybe.just(new DataWrapper(cardSettings));
    }
}
