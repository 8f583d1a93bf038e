package app.providers;

import javax.inject.Provider;

/**
 * Provides one entry of an indexed source: the client source, the config source, the profile
 * store or the HTTP client, as their providers yield them. The entry is read on every get().
 */
public final class IndexedProvider implements Provider {
    public final Provider source;
    public final int index;

    public IndexedProvider(Provider source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        return ((Source) source.get()).entry(index);
    }

    /** A binding holder whose bindings are read by number. */
    public interface Source {
        Object entry(int index);
    }
}
