package repository;

import app.config.DataWrapper;
import app.model.Card;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import payment.AppSettings;

/** The passenger's wallet repository (Apple Pay among others), handed to the checkout screens and the wallet service. */
public final class WalletRepository implements data.WalletSource {
    private final Map<Card, AppSettings> settings = new ConcurrentHashMap<>();
    private final Map<Card, AppSettings> nativeApplePaySettings = new ConcurrentHashMap<>();
    /** The passenger's wallets (checkout.CardOption), as last saved; empty until the first save. */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<java.util.Collection> wallets =
            io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(java.util.Collections.emptyList());

    /** Keeps the passenger's wallets (checkout.CardOption), replacing the ones kept before. */
    public void saveWallets(java.util.Collection cardOptions) {
        wallets.onNext(new java.util.ArrayList(cardOptions));
    }

    /** The wallets kept now, then each change. */
    @Override
    public io.reactivex.rxjava3.core.Observable observe() {
        return wallets.hide();
    }

    /** The most each wallet (checkout.CardOption) may be topped up by, in its currencies, as last saved; empty until the first save. */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<java.util.Collection> topUpLimits =
            io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(java.util.Collections.emptyList());

    /** Keeps the wallets' top-up limits (checkout.CardOption), replacing the ones kept before. */
    public void saveTopUpLimits(java.util.Collection cardOptions) {
        topUpLimits.onNext(new java.util.ArrayList(cardOptions));
    }

    /** The top-up limits kept now, then each change. */
    public io.reactivex.rxjava3.core.Observable observeTopUpLimits() {
        return topUpLimits.hide();
    }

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
