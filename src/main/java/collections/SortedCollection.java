package collections;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** A collection kept in the order its comparator gives; equal items keep the order they were added in. */
public final class SortedCollection extends AbstractCollection<Object> {
    private final Comparator<Object> comparator;
    private final List<Object> items = new ArrayList<>();

    public SortedCollection(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public boolean add(Object item) {
        int index = items.size();
        while (index > 0 && comparator.compare(items.get(index - 1), item) > 0) {
            index--;
        }
        items.add(index, item);
        return true;
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
