package util;

import java.util.Currency;

import model.Money;

/** Reads money amounts in major units (e.g. 12.5 for 1250 cents). */
public final class MoneyUtils {
    private MoneyUtils() {
    }

    /** The amount in major units of its currency (2 fraction digits when unknown); 0.0 without money. */
    public static double amountOf(Money money) {
        if (money == null) {
            return 0.0;
        }
        int digits = 2;
        if (money.currency != null) {
            try {
                int known = Currency.getInstance(money.currency).getDefaultFractionDigits();
                if (known >= 0) {
                    digits = known;
                }
            } catch (IllegalArgumentException e) {
                // unknown currency code: keep the default of 2 fraction digits
            }
        }
        return money.amount / Math.pow(10, digits);
    }

    /** The ISO 4217 currency code, or null without money. */
    public static String currencyOf(Money money) {
        return money == null ? null : money.currency;
    }

    /** An amount in minor units of the currency (ISO 4217 code). */
    public static Money create(long amount, String currency) {
        return new Money(amount, currency);
    }

    /** A per-kilometre amount as the amount per unit, rounded to a minor unit. */
    public static long applyUnit(long amountPerKilometer, model.PriceUnit unit) {
        return Math.round(amountPerKilometer * unit.kilometers);
    }
}
