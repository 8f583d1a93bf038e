package session;

import io.reactivex.rxjava3.core.Completable;

import remote.ApiCall;

/** The passenger's session on the server, reached through api (a remote.SessionApi). */
public final class SessionRepository {
    public final Object api;

    public SessionRepository(Object api) {
        this.api = api;
    }

    /** Runs the first call, then the second; nothing runs until subscribed. */
    public Completable execute(ApiCall first, ApiCall second) {
        return Completable.defer(first::get).andThen(Completable.defer(second::get));
    }
}
