package app.wallet;

import app.topup.TopUpInfo;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The passenger's wallet as last loaded: state.updates gives it and each change. */
public final class WalletStore {
    public final State state = new State();

    public void update(Object wallet, TopUpInfo debt) {
        state.updates.onNext(new Snapshot(wallet, debt));
    }

    public static final class State {
        public final BehaviorSubject<Object> updates = BehaviorSubject.create();
    }

    /** One state of the wallet: the wallet and, when it is in debt, how to top it up (null when not). */
    public static final class Snapshot {
        public final Object wallet;
        public final TopUpInfo debt;

        public Snapshot(Object wallet, TopUpInfo debt) {
            this.wallet = wallet;
            this.debt = debt;
        }
    }
}
