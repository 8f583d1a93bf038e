package format;

import formatting.FormatContext;
import formatting.MoneyFormatter;

import java.util.Locale;

import model.Money;

/** Formats prices with their fraction digits; DEFAULT uses US number style for reports. */
public final class PriceFormatter {
    public static final PriceFormatter DEFAULT = new PriceFormatter(new MoneyFormatter(new FormatContext(Locale.US, null)));
    private final MoneyFormatter formatter;

    public PriceFormatter(MoneyFormatter formatter) {
        this.formatter = formatter;
    }

    /** The price as text, or "" without one. */
    public String format(Money price) {
        return price == null ? "" : formatter.format(price, true);
    }
}
