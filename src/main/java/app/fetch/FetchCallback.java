package app.fetch;

import app.remoteconfig.FetchState;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs when a remote config fetch succeeded (kind 6, target a FetchState): the shared fetch is
 * dropped, so the next stale check starts a new one instead of replaying this one.
 */
public final class FetchCallback implements Consumer {
    public final Object target;
    public final int kind;

    public FetchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        FetchState state = (FetchState) this.target;
        synchronized (state) {
            state.cache = null;
        }
    }
}
