package app.util;

import java.util.ArrayList;
import java.util.List;

/** Copies the items of a result buffer into a list that outlives the buffer. */
public final class i {
    private i() {
    }

    /** The buffer's items, copied in order. */
    public static List<Object> g(Iterable<?> buffer) {
        List<Object> items = new ArrayList<>();
        for (Object item : buffer) {
            items.add(item);
        }
        return items;
    }
}
