package repository;

import app.config.DataWrapper;
import app.model.Card;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import payment.AppSettings;

/** The passenger's wallet repository (Apple Pay among others), handed to the checkout screens and the wallet service. */
public final class WalletRepository {
    private final Map<Card, AppSettings> settings = new ConcurrentHashMap<>();
    private final Map<Card, AppSettings> nativeApplePaySettings = new ConcurrentHashMap<>();

    /** Keeps the settings of a card's wallet method, the native Apple Pay ones apart from the others. */
    public void saveSettings(Card card, boolean nativeApplePay, AppSettings cardSettings) {
        (nativeApplePay ? nativeApplePaySettings : settings).put(card, cardSettings);
    }

    /** The settings of the card's wallet method as a DataWrapper; empty when none were saved. */
    public Maybe<DataWrapper> query(Card card, boolean nativeApplePay) {
        AppSettings cardSettings = card == null ? null : (nativeApplePay ? nativeApplePaySettings : settings).get(card);
        return cardSettings == null ? Maybe.empty() : Maybe.just(new DataWrapper(cardSettings));
    }
}
