package app.filter;

import app.connection3.ConnectionJob;

import java.util.function.Predicate;

/** A predicate chosen by kind; kind 25 matches jobs that belong only to the loop that is ending;
 * kind 14 matches leg fares that the taximeter prices. */
public final class SwitchPredicate implements Predicate {
    public final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 25:
                // Non-blocking jobs serve one connection loop; blocking ones wait for the next.
                return !((ConnectionJob) value).isBlocking();
            case 14:
                // A segment without a fare of its own is priced by the taximeter.
                return !((app.tariff.LegFare) value).calculated;
            default:
                throw new IllegalStateException("SwitchPredicate kind " + kind);
        }
    }
}
