package binders;

import app.format.ValueFormatter;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;
import model.Money;

/** A list binder with the formatters its rows use. */
public abstract class ResourceBinder {
    public final Formatters formatters;

    protected ResourceBinder(Formatters formatters) {
        this.formatters = formatters;
    }

    /** The rows' texts, money as the app writes it and the date formats of one locale. */
    public static final class Formatters {
        private final Texts texts;
        private final MoneyFormat money;
        private final Dates dates;

        public Formatters(Texts texts, Locale locale) {
            this.texts = texts;
            this.money = new MoneyFormat();
            this.dates = new Dates(locale);
        }

        public Texts texts() {
            return texts;
        }

        public MoneyFormat money() {
            return money;
        }

        public Dates dates() {
            return dates;
        }
    }

    /** Texts built around formatted values. */
    public interface Texts {
        /** The text for an estimated price, given the formatted price. */
        String estimatedPrice(String formattedPrice);
    }

    /** Writes money as the app's screens do (ValueFormatter: the amount in its currency's decimals, then the currency's code). */
    public static final class MoneyFormat {
        public String format(Money money) {
            return ValueFormatter.format(money);
        }

        /** With a leading + when positive is true, a leading - when false, no sign when null. */
        public String formatWithSign(Money money, Boolean positive) {
            String text = format(money);
            if (positive == null) {
                return text;
            }
            return (positive ? "+" : "-") + text;
        }
    }

    /** Date and time formats of local times (the device's clock reading, in milliseconds; see OrderHistoryAdapter). */
    public static final class Dates {
        public final DateFormat dateTimeFormat;
        public final DateFormat dateFormat;
        public final DateFormat timeFormat;

        Dates(Locale locale) {
            dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
            dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
            // a local time is shifted by the device's zone already: written as UTC, it is not shifted again
            for (DateFormat format : new DateFormat[] {dateTimeFormat, dateFormat, timeFormat}) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
        }
    }
}
