package gateways;

import io.reactivex.rxjava3.core.Single;

/** Sends top-up requests to DANA. */
public interface DanaGateway {
    Single<Object> send(Object request);
}
