package counters;

/** Releases one use of the registry entry under key. */
public final class ReleaseCounter {
    public final CounterRegistry owner;
    public final Object key;

    public ReleaseCounter(CounterRegistry owner, Object key) {
        this.owner = owner;
        this.key = key;
    }
}
