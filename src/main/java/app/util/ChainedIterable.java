package app.util;

import java.util.Collection;
import java.util.Iterator;

/** The elements of several collections one after another, as one Iterable (no copy is made). */
public final class ChainedIterable implements Iterable {
    public final Collection[] parts;

    public ChainedIterable(Collection[] parts) {
        this.parts = parts;
    }

    @Override
    public Iterator iterator() {
        return new ChainIterator(parts);
    }
}
