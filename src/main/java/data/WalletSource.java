package data;

import io.reactivex.rxjava3.core.Observable;

/** The passenger's wallets: each emission is the current collection of wallets (checkout.CardOption). */
public interface WalletSource {
    Observable observe();
}
