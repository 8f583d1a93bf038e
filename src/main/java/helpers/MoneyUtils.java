package helpers;

import java.util.Objects;

import model.Money;

/** Arithmetic on money amounts of one currency. */
public final class MoneyUtils {
    private MoneyUtils() {
    }

    /** a minus b, in a's currency; b null counts as nothing paid, so a itself is given. */
    public static Money subtract(Money a, Money b) {
        if (b == null) {
            return a;
        }
        return new Money(a.amount - b.amount, a.currency);
    }

    /** Whether both are the same amount of the same currency (two nulls are the same). */
    public static boolean isSame(Money a, Money b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.amount == b.amount && Objects.equals(a.currency, b.currency);
    }
}
