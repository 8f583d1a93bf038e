package app.strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out its entries in turn, starting over after the last. Entries may be added or removed;
 * cursor is the index of the next entry to hand out.
 */
public final class StrategySource {
    public final List entries;
    public int cursor;

    public StrategySource(List entries) {
        this.entries = new ArrayList(entries);
    }

    /** The next entry in turn, or null when there are none. */
    public synchronized Object next() {
        if (entries.isEmpty()) {
            return null;
        }
        if (cursor >= entries.size()) {
            cursor = 0;
        }
        Object entry = entries.get(cursor);
        cursor = (cursor + 1) % entries.size();
        return entry;
    }
}
