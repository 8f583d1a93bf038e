package lookup;

/** A pending result cached under the key it was requested for. */
public final class CacheEntry {
    public final Object key;
    public final Object result;

    public CacheEntry(Object key, Object result) {
        this.key = key;
        this.result = result;
    }
}
