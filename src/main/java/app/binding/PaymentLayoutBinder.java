package app.binding;

import app.model.Currency2;
import app.registry.CurrencyInfo;

/** Converts between the currency types of the payment screens. */
public final class PaymentLayoutBinder {
    private PaymentLayoutBinder() {
    }

    /** The currency info of the same ISO code; null for no currency. */
    public static CurrencyInfo toCurrencyInfo(Currency2 currency) {
        return currency == null ? null : new CurrencyInfo(currency.code);
    }
}
