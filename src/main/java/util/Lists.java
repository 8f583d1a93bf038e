package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** A new modifiable list of the items. */
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** True for null or an empty list. */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /** True for a list with at least one item. */
    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    /** The list, or an empty one for null. */
    public static List orEmpty(List list) {
        return list != null ? list : java.util.Collections.emptyList();
    }

    /** The value when set, otherwise what compute supplies. */
    public static Object orCompute(Object value, java.util.function.Supplier compute) {
        return value != null ? value : compute.get();
    }

    /** The items mapped one by one, in iteration order. */
    /** The same as mapToList. */
    public static ArrayList mapAll(java.util.Collection items, java.util.function.Function mapper) {
        return mapToList(items, mapper);
    }

    public static ArrayList mapToList(java.util.Collection items, java.util.function.Function mapper) {
        ArrayList result = new ArrayList(items.size());
        for (Object item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    /** A new modifiable copy of the list; empty for null. */
    public static List copyOf(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
