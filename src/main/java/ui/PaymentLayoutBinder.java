package ui;

import app.registry.CurrencyCode;
import app.registry.TopUpResult;
import model.Money;

/** Conversions the payment screens use between the wallet's values and the checkout's. */
public final class PaymentLayoutBinder {
    private PaymentLayoutBinder() {
    }

    /** The checkout currency of an ISO 4217 code; null for a null code. */
    public static CurrencyCode toCurrencyCode(String currency) {
        return currency == null ? null : new CurrencyCode(currency);
    }

    /** The smallest top-up a method accepts, or null when its terms are unknown or set no minimum. */
    public static Money minimumOf(TopUpResult terms) {
        return terms == null ? null : terms.minimumAmount;
    }
}
