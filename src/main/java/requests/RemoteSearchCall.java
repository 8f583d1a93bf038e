package requests;

import app.dispatch5.Dispatcher;

/**
 * The call a search source hands its repository to look places up by text: the repository it runs
 * on, the normalised text, and the kind of lookup (0 the server's search only, 1 the search that
 * also reads the local cache).
 */
public final class RemoteSearchCall implements RequestData {
    public final Dispatcher repository;
    public final String query;
    public final int kind;

    public RemoteSearchCall(Dispatcher repository, String query, int kind) {
        this.repository = repository;
        this.query = query;
        this.kind = kind;
    }

    /** Whether this call also reads the local cache. */
    public boolean usesCache() {
        return kind == 1;
    }
}
