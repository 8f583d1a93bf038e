package sorting;

import java.util.Comparator;
import java.util.function.ToIntFunction;

/** Kind 0 orders items by the rank the key gives them, lowest first. */
public final class IndexedComparator implements Comparator<Object> {
    private final ToIntFunction<Object> key;
    private final int kind;

    public IndexedComparator(ToIntFunction<Object> key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(key.applyAsInt(a), key.applyAsInt(b));
    }
}
