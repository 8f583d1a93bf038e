/*
 * Hands out the repository's load on each call; the returned completable finishes at once when the
 * cached trips are current and otherwise runs the repository's source.
 */
package trips;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Kind 1: the repository's load, made when subscribed. */
public final class TripLoader implements Supplier<CompletableSource> {
    private final TripRepository repository;
    private final int kind;

    public TripLoader(TripRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {
        // The cache check happens when the result is subscribed, not when get runs, because load
        // defers it.
        return repository.load();
    }
}
