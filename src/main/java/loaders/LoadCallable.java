/*
 * A Callable that loads only when call runs: kind 0 casts source to a TariffRepository and returns
 * its load() result, and any other kind throws IllegalStateException.
 */
package loaders;

import java.util.concurrent.Callable;

import tariffs.TariffRepository;

/** Loads on subscription, by kind: 0 reads the repository's tariffs. */
public final class LoadCallable implements Callable<Object> {
    public final Object source;
    public final int kind;

    public LoadCallable(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown LoadCallable kind " + kind);
        }
        return ((TariffRepository) source).load();
    }
}
