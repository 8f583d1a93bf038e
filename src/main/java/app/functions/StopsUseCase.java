package app.functions;

import app.search.CachedSearchSource;
import app.search.RemoteSearchSource;

import search.StopSearch;

/** The stops screen's searches: the cached source for the pickup, the remote source for the dropoff. */
public final class StopsUseCase extends StopSearch {
    public final int kind;
    public final CachedSearchSource cachedSource;
    public final RemoteSearchSource remoteSource;

    public StopsUseCase(int kind, CachedSearchSource cachedSource, RemoteSearchSource remoteSource) {
        super(cachedSource, remoteSource);
        this.kind = kind;
        this.cachedSource = cachedSource;
        this.remoteSource = remoteSource;
    }
}
