package gateways;

import io.reactivex.rxjava3.core.Single;

/** Sends top-up requests to GoPay. */
public interface GoPayGateway {
    Single<Object> send(Object request);
}
