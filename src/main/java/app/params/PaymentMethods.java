package app.params;

import app.model.Card;
import app.registry.CurrencyInfo;
import app.registry.PaymentDetails;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import payment.AppSettings;
import payment.SavedCard;

/**
 * The passenger's payment accounts by method: for each PaymentDetails, the saved cards (SavedCard of
 * an AppSettings) with the currency each pays in.
 */
public final class PaymentMethods {
    /** One saved account of a method and the currency it pays in. */
    public static final class Entry {
        public final SavedCard card;
        public final CurrencyInfo currency;

        public Entry(SavedCard card, CurrencyInfo currency) {
            this.card = card;
            this.currency = currency;
        }
    }

    public final Map<PaymentDetails, List<Entry>> byMethod;

    /** For each method, its accounts grouped by the currency they pay in, currencies in first-seen order. */
    public final Map<PaymentDetails, Map<CurrencyInfo, List<SavedCard>>> currencies;

    public PaymentMethods(Map<PaymentDetails, List<Entry>> byMethod) {
        this.byMethod = byMethod;
        Map<PaymentDetails, Map<CurrencyInfo, List<SavedCard>>> grouped = new java.util.LinkedHashMap<>();
        for (Map.Entry<PaymentDetails, List<Entry>> method : byMethod.entrySet()) {
            Map<CurrencyInfo, List<SavedCard>> byCurrency = new java.util.LinkedHashMap<>();
            for (Entry entry : method.getValue()) {
                byCurrency.computeIfAbsent(entry.currency, key -> new ArrayList<>()).add(entry.card);
            }
            grouped.put(method.getKey(), byCurrency);
        }
        this.currencies = grouped;
    }

    /** The ids (app.model.Card) of a method's saved accounts in a currency (a null currency matches every one), in their order. */
    public ArrayList cardsFor(PaymentDetails method, CurrencyInfo currency) {
        ArrayList<Card> result = new ArrayList<>();
        List<Entry> entries = byMethod.get(method);
        if (entries != null) {
            for (Entry entry : entries) {
                if (currency == null || Objects.equals(currency, entry.currency)) {
                    result.add(((AppSettings) entry.card.value).card);
                }
            }
        }
        return result;
    }

    /** The card id of the first account of a method in a currency; fails when there is none. */
    public Single cardFor(PaymentDetails method, CurrencyInfo currency) {
        for (Object each : cardsFor(method, currency)) {
            Card card = (Card) each;
            if (card != null) {
                return Single.just(card);
            }
        }
        return Single.error(new IllegalStateException("No " + method + " account in " + currency));
    }
}
