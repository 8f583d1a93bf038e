package lists;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/** Merges a list's items into one set: an item that is itself a collection gives its elements. */
public final class ListMerger {
    private ListMerger() {
    }

    /** The distinct items, in the order first met. */
    public static LinkedHashSet merge(List items) {
        LinkedHashSet merged = new LinkedHashSet();
        for (Object item : items) {
            if (item instanceof Collection) {
                merged.addAll((Collection) item);
            } else {
                merged.add(item);
            }
        }
        return merged;
    }
}
