/*
 * Yields the elements of the given collections in array order as one iterator, opening each
 * collection's iterator only when the previous one runs out; next relies on hasNext to move
 * current onto a part that still has elements.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the collections in order; a null collection counts as empty. */
public final class ChainIterator implements Iterator {
    private final Collection[] parts;
    private int index;
    private Iterator current;

    public ChainIterator(Collection[] parts) {
        this.parts = parts;
    }

    @Override
    public boolean hasNext() {
        // Skips null and empty parts; index only grows, so each part is opened at most once.
        while (current == null || !current.hasNext()) {
            if (index >= parts.length) {
                return false;
            }
            Collection next = parts[index++];
            current = next != null ? next.iterator() : null;
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return current.next();
    }
}
