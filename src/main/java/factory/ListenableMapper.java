package factory;

import java.util.List;
import java.util.function.Supplier;

/**
 * Builds a screen listing the given items (10 the card picker of a card top-up): the screens
 * IndexedListSupplier builds by the same index, which it hands the work to.
 */
public final class ListenableMapper implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final List items;

    public ListenableMapper(Dependencies owner, List items, int index) {
        this.index = index;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object get() {
        return new IndexedListSupplier(owner, items, index).get();
    }
}
