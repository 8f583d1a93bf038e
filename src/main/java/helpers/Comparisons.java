package helpers;

import fares.Tariff;

import java.util.Objects;

/** Comparisons of model values. */
public final class Comparisons {
    private Comparisons() {
    }

    /** Whether both are the same tariff: both null, or of the same id. */
    public static boolean sameAs(Tariff a, Tariff b) {
        if (a == null || b == null) {
            return a == b;
        }
        return Objects.equals(a.id, b.id);
    }
}
