package paging;

import java.util.List;

/** One page of items with its id. */
public final class Page {
    public final Object id;
    public final List<?> items;

    public Page(Object id, List<?> items) {
        this.id = id;
        this.items = items;
    }
}
