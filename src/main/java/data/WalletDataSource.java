package data;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import remote.WalletApi;

/** The wallet's data: the API it is changed through and the wallets last loaded. */
public final class WalletDataSource implements WalletSource {
    public final WalletApi api;
    private final BehaviorSubject<Object> wallets = BehaviorSubject.create();

    public WalletDataSource(WalletApi api) {
        this.api = api;
    }

    /** Keeps the wallets just loaded. */
    public void update(Object loaded) {
        wallets.onNext(loaded);
    }

    /** The wallets last loaded, then each change. */
    @Override
    public Observable observe() {
        return wallets.hide();
    }
}
