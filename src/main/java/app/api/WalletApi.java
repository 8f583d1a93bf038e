package app.api;

import io.reactivex.rxjava3.core.Single;

/** The server's wallet calls: the passenger's wallet balance. */
public interface WalletApi {
    Single<Object> balance();
}
