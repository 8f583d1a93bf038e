package util;

import java.util.Objects;
import model.Money;

/** Comparisons of money amounts. */
public final class Amounts {
    private Amounts() {
    }

    /** True when both are the same amount in the same currency. */
    public static boolean sameAmount(Money a, Money b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.amount == b.amount && Objects.equals(a.currency, b.currency);
    }
}
