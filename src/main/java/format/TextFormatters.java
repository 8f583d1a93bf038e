package format;

import formatting.MoneyFormatter;

import java.text.NumberFormat;
import java.util.Locale;

/** The formatters of one locale that list rows use. */
public interface TextFormatters {
    MoneyFormatter moneyFormatter();

    DayFormatter dayFormatter();

    /** Formats fractions as percentages (0.05 as "5%"). */
    NumberFormat percentFormatter();

    Locale locale();
}
