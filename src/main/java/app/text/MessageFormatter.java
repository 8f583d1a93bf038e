package app.text;

import java.util.Currency;
import java.util.Locale;

import formatting.AmountFormatter;

/** Builds message texts by joining fixed text and caller values in order. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Joins the parts in order, with nothing between them. */
    public static String join(String... parts) {
        return concat(parts);
    }

    /** Joins the parts in order, with nothing between them; a null part reads "null". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Joins the parts in order, with nothing between them (same as concat). */
    public static String format(String... parts) {
        return concat(parts);
    }

    /** The constant's ordinal, or -1 for null (so a missing status matches no case). */
    /** The position of a stop type (1 pickup, 2 additional stop, 3 search, 4 dropoff) among the stop kinds; -1 for any other type. */
    public static int ordinal(int stopType) {
        return stopType >= 1 && stopType <= 4 ? stopType - 1 : -1;
    }

    public static int ordinalOf(Enum value) {
        return value == null ? -1 : value.ordinal();
    }

    /** Places the value between a prefix and a suffix. */
    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * A reward as text: the amount (minor units) in the currency when there is one, else the percent
     * with a percent sign.
     */
    public static String formatAmount(Locale locale, Currency currency, Long amount, Integer percent) {
        if (amount != null) {
            return new AmountFormatter(locale, currency).amountFormat.format(amount);
        }
        return percent + "%";
    }
}
