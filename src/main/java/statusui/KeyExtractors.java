package statusui;

import java.util.function.Function;

/**
 * One sort key of a list item, by kind: the item gives its own key for the kind (8, 9 and 10 are
 * the three keys a filtered list is sorted by, see CallbackAdapter's BiFunction).
 */
public final class KeyExtractors implements Function<Object, Comparable> {
    public final int kind;

    public KeyExtractors(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Object item) {
        return ((Keyed) item).sortKey(kind);
    }

    /** A list item that can be sorted: its key for each kind. */
    public interface Keyed {
        Comparable sortKey(int kind);
    }
}
