package collections;

import java.util.Collection;

/** Yes/no facts about collections that screens pass to their views. */
public final class CollectionFlags {
    private CollectionFlags() {
    }

    /** True when the collection is there and holds at least one item. */
    public static boolean hasItems(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
