package gateways;

import io.reactivex.rxjava3.core.Single;

/** Sends top-up requests to Zain Cash. */
public interface ZainCashGateway {
    Single<Object> send(Object request);
}
