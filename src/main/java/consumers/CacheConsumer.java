package consumers;

import accounts.AccountState;

import io.reactivex.rxjava3.functions.Consumer;

import sessions.SessionLoader;

/** Stores a loaded value; kind 9: the loader caches the fetched account for the state. */
public final class CacheConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object key;

    public CacheConsumer(int kind, Object target, Object key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public void accept(Object value) {
        if (kind != 9) {
            throw new IllegalStateException("Unknown CacheConsumer kind " + kind);
        }
        ((SessionLoader) target).cache((AccountState) key, value);
    }
}
