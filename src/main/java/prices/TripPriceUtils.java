package prices;

import java.math.BigDecimal;
import java.util.Currency;

import model.Money;

/** Reads a trip's price for analytics: the amount in major units and the currency code. */
public final class TripPriceUtils {
    private TripPriceUtils() {
    }

    /** The amount in major units (minor units divided by the currency's fraction digits); null when there is no price. */
    public static Double intValue(Money price) {
        if (price == null) {
            return null;
        }
        int digits = 2;
        try {
            if (price.currency != null) {
                digits = Math.max(0, Currency.getInstance(price.currency).getDefaultFractionDigits());
            }
        } catch (IllegalArgumentException e) {
            // Not an ISO 4217 code: cents are assumed.
        }
        return BigDecimal.valueOf(price.amount, digits).doubleValue();
    }

    /** The ISO 4217 currency code; null when there is no price or no currency. */
    public static String name(Money price) {
        return price == null ? null : price.currency;
    }

    /** Whether two prices are equal: both null, or the same amount in the same currency. */
    public static boolean isEqual(Money first, Money second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.amount == second.amount && java.util.Objects.equals(first.currency, second.currency);
    }

    /** The sum of two amounts in the same currency (that of the first). */
    public static Money add(Money first, Money second) {
        if (second.currency != null && first.currency != null && !first.currency.equals(second.currency)) {
            throw new IllegalArgumentException("Cannot add " + second.currency + " to " + first.currency);
        }
        return new Money(first.amount + second.amount, first.currency != null ? first.currency : second.currency);
    }

    /** What a trip charges: its final price, or its fare while it has no price yet; null with neither. */
    public static Money totalOf(Money fare, Money price) {
        return price != null ? price : fare;
    }
}
