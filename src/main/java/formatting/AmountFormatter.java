/*
 * Wraps a currency format of one locale, fixed to the currency's usual fraction digits, so callers
 * pass and get back minor units rather than major amounts.
 */
package formatting;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/** Formats amounts given in minor currency units as currency texts. */
public final class AmountFormatter {
    /** Takes a Long of minor units and gives the currency text. */
    public final java.text.Format amountFormat;

    public AmountFormatter(Locale locale, Currency currency) {
        NumberFormat money = NumberFormat.getCurrencyInstance(locale);
        money.setCurrency(currency);
        // Currencies with no fraction digits report -1; the max makes that zero.
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        money.setMinimumFractionDigits(digits);
        money.setMaximumFractionDigits(digits);
        double scale = Math.pow(10, digits);
        this.amountFormat = new java.text.Format() {
            @Override
            public StringBuffer format(Object obj, StringBuffer to, java.text.FieldPosition pos) {
                // With two digits, 1234 minor units format as 12.34.
                return money.format(((Number) obj).longValue() / scale, to, pos);
            }

            @Override
            public Object parseObject(String source, java.text.ParsePosition pos) {
                Number parsed = money.parse(source, pos);
                // Reverses the scaling, rounding 12.34 back to 1234; unparseable text gives null.
                return parsed == null ? null : Math.round(parsed.doubleValue() * scale);
            }
        };
    }
}
