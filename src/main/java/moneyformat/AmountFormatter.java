/*
 * Formats a double as plain digits with the locale's decimal symbols and no grouping; DEFAULT uses
 * Locale.US, giving a point.
 */
package moneyformat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats plain amounts with a point and no grouping, for amounts being edited. */
public final class AmountFormatter {
    public static final AmountFormatter DEFAULT = new AmountFormatter(Locale.US);

    private final Locale locale;

    public AmountFormatter(Locale locale) {
        this.locale = locale;
    }

    /**
     * A new DecimalFormat per call: 12.5 with digits 2 and 2 gives 12.50; 1234.567 with 0 and 2
     * gives 1234.57.
     */
    public String format(double amount, int minDigits, int maxDigits) {
        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(locale));
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(minDigits);
        format.setMaximumFractionDigits(maxDigits);
        return format.format(amount);
    }
}
