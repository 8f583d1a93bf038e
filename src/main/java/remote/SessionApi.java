package remote;

import io.reactivex.rxjava3.core.Completable;

/** Server calls that renew the passenger's session. */
public interface SessionApi {
    /** Renews the session token. */
    Completable refreshSession();

    /** Loads the passenger's profile again. */
    Completable reloadProfile();
}
