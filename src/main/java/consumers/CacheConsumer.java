package consumers;

import accounts.AccountState;

import io.reactivex.rxjava3.functions.Consumer;

import sessions.SessionLoader;

/**
 * Stores a loaded value; kind 9: the loader caches the fetched account for the state; kind 5: the
 * value replaces the one held in an AtomicReference.
 */
public final class CacheConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object key;

    public CacheConsumer(Object target, int kind) {
        this(kind, target, null);
    }

    public CacheConsumer(int kind, Object target, Object key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public void accept(Object value) {
        if (kind == 5) {
            // The target holds the last value found.
            ((java.util.concurrent.atomic.AtomicReference<Object>) target).set(value);
            return;
        }
        if (kind != 9) {
            throw new IllegalStateException("Unknown CacheConsumer kind " + kind);
        }
        ((SessionLoader) target).cache((AccountState) key, value);
    }
}
