package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an array's items in order; hasNextItem tells, as a field, whether next() has one more to give. */
public final class ArrayIterator implements Iterator<Object> {
    public final Object[] items;
    public int index;
    public boolean hasNextItem;

    public ArrayIterator(Object[] items) {
        this.items = items;
        this.hasNextItem = items.length > 0;
    }

    @Override
    public boolean hasNext() {
        return hasNextItem;
    }

    @Override
    public Object next() {
        if (!hasNextItem) {
            throw new NoSuchElementException();
        }
        Object item = items[index++];
        hasNextItem = index < items.length;
        return item;
    }
}
