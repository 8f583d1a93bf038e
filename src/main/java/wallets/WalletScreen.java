package wallets;

import io.reactivex.rxjava3.subjects.PublishSubject;

import walletevents.WalletEvent;

/** The wallet screen: the events its view sends to the presenter. */
public class WalletScreen {
    public final PublishSubject<WalletEvent> events = PublishSubject.create();
}
