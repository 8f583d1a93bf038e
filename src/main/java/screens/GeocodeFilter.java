/*
 * Acts as an Rx filter step over geocoding result lists, and only kind 1 is defined.
 */
package screens;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

/** Filters geocoding results of a screen; kind 1 keeps non-empty results. */
public final class GeocodeFilter implements Predicate<Object> {
    public final Object screen;
    public final int kind;

    public GeocodeFilter(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean test(Object results) {
        if (kind == 1) {
            // The results must be a List or a ClassCastException is thrown; an empty list returns
            // false, so the stream drops it.
            return !((List<?>) results).isEmpty();
        }
        // Any other kind, e.g. 0, throws here.
        throw new IllegalArgumentException("GeocodeFilter: unknown kind " + kind);
    }
}
