package binders;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import model.Money;

/** A list binder with the formatters its rows use. */
public abstract class ResourceBinder {
    public final Formatters formatters;

    protected ResourceBinder(Formatters formatters) {
        this.formatters = formatters;
    }

    /** Texts, money and date formats of one locale. */
    public static final class Formatters {
        private final Texts texts;
        private final MoneyFormat money;
        private final Dates dates;

        public Formatters(Texts texts, Locale locale) {
            this.texts = texts;
            this.money = new MoneyFormat(locale);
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

    /** Formats money in its own currency. */
    public static final class MoneyFormat {
        private final Locale locale;

        MoneyFormat(Locale locale) {
            this.locale = locale;
        }

        public String format(Money money) {
            NumberFormat format = NumberFormat.getCurrencyInstance(locale);
            int digits = 2;
            if (money.currency != null) {
                Currency currency = Currency.getInstance(money.currency);
                format.setCurrency(currency);
                digits = Math.max(currency.getDefaultFractionDigits(), 0);
            }
            format.setMinimumFractionDigits(digits);
            format.setMaximumFractionDigits(digits);
            return format.format(money.amount / Math.pow(10, digits));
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

    /** Date and time formats. */
    public static final class Dates {
        public final DateFormat dateTimeFormat;
        public final DateFormat dateFormat;
        public final DateFormat timeFormat;

        Dates(Locale locale) {
            dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
            dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        }
    }
}
