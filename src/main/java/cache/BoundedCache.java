package cache;

import java.util.Iterator;

import storage.EntryTable;

/**
 * A cache of at most maxSize entries: get makes a missing value with create (none when it gives
 * null) and keeps it; past maxSize the least recently used entries go. Reads and writes of the
 * entries hold lock.
 */
public class BoundedCache {
    public final Object lock = new Object();
    public final EntryTable store = new EntryTable();
    public final int maxSize;

    public BoundedCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    /** The value for a key not in the cache; null when there is none. */
    public Object create(Object key) {
        return null;
    }

    public final Object get(Object key) {
        synchronized (lock) {
            Object value = store.entries.get(key);
            if (value != null) {
                return value;
            }
        }
        Object created = create(key);
        if (created != null) {
            put(key, created);
        }
        return created;
    }

    public final void put(Object key, Object value) {
        synchronized (lock) {
            store.entries.put(key, value);
            Iterator<Object> keys = store.entries.keySet().iterator();
            while (store.entries.size() > maxSize && keys.hasNext()) {
                keys.next();
                keys.remove();
            }
        }
    }
}
