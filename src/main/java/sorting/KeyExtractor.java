package sorting;

import java.util.function.ToLongFunction;

import entries.HistoryEntry;

/** The long sort key of a list item; kind 1: a history entry's creation time. */
public final class KeyExtractor implements ToLongFunction<HistoryEntry> {
    public final int kind;

    public KeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(HistoryEntry entry) {
        return entry.createdAt;
    }
}
