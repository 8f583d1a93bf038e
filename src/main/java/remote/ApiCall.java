/*
 * Defers one SessionApi call until get is invoked, and the kind fixed at construction picks which
 * Completable the stored api returns.
 */
package remote;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Supplier;

/** One call on a SessionApi; kind 13 renews the session, kind 10 reloads the profile. */
public final class ApiCall implements Supplier<Completable> {
    public final Object api;
    public final int kind;

    public ApiCall(Object api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Completable get() {
        // The cast happens on each get, so an api that is not a SessionApi fails with
        // ClassCastException here rather than at construction.
        SessionApi sessionApi = (SessionApi) api;
        switch (kind) {
            case 13:
                return sessionApi.refreshSession();
            case 10:
                return sessionApi.reloadProfile();
            default:
                // Any kind other than 13 or 10, e.g. 11, throws here instead of returning a
                // Completable.
                throw new IllegalArgumentException("ApiCall: unknown kind " + kind);
        }
    }
}
