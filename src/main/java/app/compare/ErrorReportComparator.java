/*
 * Orders two objects by a rule picked by kind. Kind 6 is the only rule; any other kind throws
 * IllegalStateException on the first compare.
 */
package app.compare;

import app.quotes.FareQuote;

import java.util.Comparator;

/** Shared ordering chosen by kind. Kind 6: fare quotes by price amount, cheapest first (no price last). */
public final class ErrorReportComparator implements Comparator {
    public final int kind;

    public ErrorReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 6: {
                FareQuote a = (FareQuote) first;
                FareQuote b = (FareQuote) second;
                // A missing price counts as Long.MAX_VALUE, so two unpriced quotes compare equal,
                // and a quote priced 500 sorts before one with no price.
                long amountA = a.price == null ? Long.MAX_VALUE : a.price.amount;
                long amountB = b.price == null ? Long.MAX_VALUE : b.price.amount;
                return Long.compare(amountA, amountB);
            }
            default:
                throw new IllegalStateException("ErrorReportComparator kind " + kind + " is unknown");
        }
    }
}
