package format;

import formatting.FormatContext;
import formatting.MoneyFormatter;

import java.util.Locale;

import model.Money;

/** Formats tips; whole amounts without fraction digits. DEFAULT uses US number style for reports. */
public final class TipFormatter {
    public static final TipFormatter DEFAULT = new TipFormatter(new MoneyFormatter(new FormatContext(Locale.US, null)));
    private final MoneyFormatter formatter;

    public TipFormatter(MoneyFormatter formatter) {
        this.formatter = formatter;
    }

    /** The tip as text, or "" without one. */
    public String format(Money tip) {
        return tip == null ? "" : formatter.format(tip, false);
    }
}
