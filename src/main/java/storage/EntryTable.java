package storage;

import java.util.LinkedHashMap;

/** The entries of a bounded cache, least recently used first. */
public final class EntryTable {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(16, 0.75f, true);
}
