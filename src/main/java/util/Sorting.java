package util;

import java.util.List;
import java.util.function.ToIntFunction;
import model.ServiceArea;

/** Orders items the way a service area lists them. */
public final class Sorting {
    private Sorting() {
    }

    /** An item's rank: its place in the area's order (by its text), items not listed after all listed ones. */
    public static ToIntFunction<Object> comparatorFor(ServiceArea area) {
        List<String> order = area.order;
        return item -> {
            int index = order.indexOf(String.valueOf(item));
            return index < 0 ? Integer.MAX_VALUE : index;
        };
    }
}
