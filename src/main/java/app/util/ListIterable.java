package app.util;

import java.util.AbstractList;
import java.util.List;

/** The first ten items of a list, for log lines that would otherwise grow with the list. */
public final class ListIterable extends AbstractList {
    public final List list;

    public ListIterable(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        if (index >= size()) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return list.get(index);
    }

    @Override
    public int size() {
        return Math.min(list.size(), 10);
    }
}
