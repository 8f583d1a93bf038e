package util;

import java.util.Collection;
import java.util.List;

/** Helpers for lists read from server messages. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The list as a collection to test membership on. */
    public static <T> Collection<T> asCollection(List<T> list) {
        return list;
    }
}
