package app.wallet;

import app.topup.TopUpInfo;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The passenger's wallet as last loaded: state.updates gives it and each change. */
public final class WalletStore {
    public final State state = new State();

    public void update(Object wallet, TopUpInfo debt) {
        state.updates.onNext(new Snapshot(wallet, debt));
    }

    /**
     * Takes the passenger's wallets (checkout.CardOption, each with its balance) as the server gave them: the first not in
     * debt is the wallet, the first in debt the debt to top up (by the amount owed).
     */
    public void show(java.util.Collection wallets) {
        checkout.CardOption kept = null;
        TopUpInfo debt = null;
        for (Object each : wallets) {
            checkout.CardOption wallet = (checkout.CardOption) each;
            model.Money balance = wallet.amounts.isEmpty() ? null : (model.Money) wallet.amounts.get(0);
            if (balance != null && balance.amount < 0) {
                if (debt == null) {
                    debt = new TopUpInfo(wallet.card, new model.Money(-balance.amount, balance.currency));
                }
            } else if (kept == null) {
                kept = wallet;
            }
        }
        update(kept, debt);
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
