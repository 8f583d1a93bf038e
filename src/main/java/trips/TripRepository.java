package trips;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

/** Loads the passenger's trips through source and remembers whether they are current. */
public final class TripRepository {
    public final TripCache cache = new TripCache();
    private final Completable source;

    public TripRepository(Completable source) {
        this.source = source;
    }

    /** Loads the trips unless the loaded ones are current. */
    public Completable load() {
        return Completable.defer(() -> cache.valid ? Completable.complete() : source);
    }

    /** Loads the trips again, even when the loaded ones are current. */
    public Completable refresh() {
        return Completable.defer(() -> {
            cache.valid = false;
            return load();
        });
    }

    /** Runs first, then second, when subscribed. */
    public Completable runWith(Action first, Action second) {
        return Completable.fromAction(first).andThen(Completable.fromAction(second));
    }
}
