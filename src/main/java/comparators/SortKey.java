package comparators;

import listing.ServiceSorter;

import java.util.function.Function;

/** One sort key of a ServiceSorter: kind is the key's index. */
public final class SortKey implements Function<Object, Long> {
    public final ServiceSorter sorter;
    public final int kind;

    public SortKey(ServiceSorter sorter, int kind) {
        this.sorter = sorter;
        this.kind = kind;
    }

    @Override
    public Long apply(Object service) {
        return sorter.sortKey(service, kind);
    }
}
