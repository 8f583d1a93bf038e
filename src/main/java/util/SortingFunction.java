package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/** Sorts a collection with comparator into a new list; the input is left as it is. */
public final class SortingFunction implements Function<Collection, List> {
    public final Comparator comparator;

    public SortingFunction(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public List apply(Collection items) {
        ArrayList sorted = new ArrayList(items);
        sorted.sort(comparator);
        return sorted;
    }
}
