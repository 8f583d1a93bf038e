package app.presentation.bindings;

import app.model.Currency2;

import display.Displayable;

import locale.LocaleSettings;

import model.Money;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import timing.DurationFormat;
import timing.TimeFormat;

/**
 * How the bonus and offer screens show prices and trip durations in the device's locale: prices
 * with their currency, durations (in minutes) as plain numbers.
 */
public final class OfferFormats implements TimeFormat, LocaleSettings, DurationFormat {

    public TimeFormat timeFormat() {
        return this;
    }

    public LocaleSettings localeSettings() {
        return this;
    }

    public DurationFormat durationFormat() {
        return this;
    }

    @Override
    public String format(int duration) {
        return NumberFormat.getIntegerInstance(Locale.getDefault()).format(duration);
    }

    /**
     * The amount (in minor units) in the currency given, or in the amount's own currency when none
     * is given, e.g. 1250 USD as "$12.50"; null for no amount.
     */
    public static String formatPrice(Money amount, Currency2 currency, Displayable texts, TimeFormat format) {
        if (amount == null) {
            return null;
        }
        String code = currency != null ? currency.code : amount.currency;
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        int digits = 2;
        if (code != null) {
            try {
                Currency javaCurrency = Currency.getInstance(code);
                numberFormat.setCurrency(javaCurrency);
                digits = Math.max(javaCurrency.getDefaultFractionDigits(), 0);
            } catch (IllegalArgumentException unknown) {
                // a currency Java does not know gets two decimals
            }
        }
        numberFormat.setMinimumFractionDigits(digits);
        numberFormat.setMaximumFractionDigits(digits);
        return numberFormat.format(amount.amount / Math.pow(10, digits));
    }

    /** A number and its unit shown together, e.g. "15 min". */
    public static String combine(String value, String unit) {
        return unit == null || unit.isEmpty() ? value : value + " " + unit;
    }
}
