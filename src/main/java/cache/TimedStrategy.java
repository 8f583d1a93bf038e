package cache;

import java.util.Map;

/**
 * A bounded cache: entries (an LRU map) keeps at most maxSize values. The char argument only
 * selects this constructor; kind tells which cache this is.
 */
public final class TimedStrategy {
    public final int kind;
    public int maxSize;
    /** The map holding the values; set right after construction. */
    public Object entries;

    public TimedStrategy(char marker, int kind) {
        this.kind = kind;
    }

    /** Stores value under key; the map drops its least recently used entry beyond maxSize. */
    @SuppressWarnings("unchecked")
    public synchronized void put(Object key, Object value) {
        ((Map<Object, Object>) entries).put(key, value);
    }
}
