package api;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/** Sends requests to the server: send for those answered only by success or failure, request for those with a reply. */
public interface ApiClient {
    Completable send(Object request);

    Single<Object> request(Object request);
}
