package app.scope;

import javax.inject.Provider;

/** Hands on the upstream binding for a scope (kind 1: the profile store the dispatch repository reads). */
public final class ScopedProvider implements Provider {
    public final Provider upstream;
    public final int kind;

    public ScopedProvider(Provider upstream, int kind) {
        this.upstream = upstream;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return upstream.get();
    }
}
