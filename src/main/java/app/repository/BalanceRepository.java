package app.repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

/**
 * The passenger's wallet balances: one checkout.CardOption per wallet, with the amounts it holds
 * in its currencies. Observers get the latest list at once and every list set after it.
 */
public final class BalanceRepository {
    private final BehaviorSubject<List> balances = BehaviorSubject.createDefault(Collections.emptyList());

    /** Replaces the balances with the list the server sent. */
    public void setBalances(List cardOptions) {
        balances.onNext(cardOptions);
    }

    public Observable<List> observeBalance() {
        return balances;
    }
}
