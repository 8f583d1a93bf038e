package amounts;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Locale;

/** Converts amounts and currency codes from the API's form to the app's (minor units, ISO codes). */
public final class AmountConverter {
    private AmountConverter() {
    }

    /** An amount in major units (12.34) as minor units (1234), rounded half up. */
    public static long convert(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    /** A currency code as its ISO 4217 form ("usd" gives "USD"); fails on an unknown code. */
    public static String convert(String currency) {
        return Currency.getInstance(currency.trim().toUpperCase(Locale.ROOT)).getCurrencyCode();
    }
}
