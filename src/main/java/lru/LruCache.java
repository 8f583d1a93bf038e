package lru;

import cache.TimedStrategy;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map in access order that drops its eldest entry once it holds more than the owner's maxSize. */
public final class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final TimedStrategy owner;

    public LruCache(int initialCapacity, int loadFactor, TimedStrategy owner) {
        super(initialCapacity, loadFactor, true);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > owner.maxSize;
    }
}
