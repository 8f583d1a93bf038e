/*
 * Holds the label a TripFilter matches on; the private constructor leaves of as the only way to
 * build one.
 */
package filterimpl;

import filters.TripFilter;

/** Keeps the items with this label. */
public final class NameFilter implements TripFilter {
    public final String label;

    private NameFilter(String label) {
        this.label = label;
    }

    public static NameFilter of(String label) {
        return new NameFilter(label);
    }
}
