package app.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Maps lists item by item. */
public final class ListMapper {
    private ListMapper() {
    }

    /** A new list of mapper applied to each item, in order. */
    public static List<Object> map(List<?> items, Function<Object, Object> mapper) {
        List<Object> mapped = new ArrayList<>(items.size());
        for (Object item : items) {
            mapped.add(mapper.apply(item));
        }
        return mapped;
    }
}
