package moneyformat;

import java.util.Currency;

/** The number of fraction digits of a currency. */
public final class CurrencyDigits {
    private CurrencyDigits() {
    }

    /** 2 when the currency is unknown or has no fixed digits. */
    public static int of(Currency currency) {
        if (currency == null || currency.getDefaultFractionDigits() < 0) {
            return 2;
        }
        return currency.getDefaultFractionDigits();
    }
}
