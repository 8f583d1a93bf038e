package sections;

import java.util.ArrayList;
import java.util.List;

/** One section of a sectioned list, with its items. */
public final class Entry {
    public final List<Object> items;

    public Entry(List<?> items) {
        this.items = new ArrayList<>(items);
    }
}
