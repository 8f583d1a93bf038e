package sources;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.model.Card;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import transactions.Transaction;

/**
 * The passenger's wallet transactions as last loaded, by card (a Map of app.model.Card to its list
 * of transactions.Transaction): initial is the latest snapshot, updates every later one. A screen reads initial, then
 * subscribes to updates: updates gives a new subscriber the latest snapshot too, so one taken in between is not lost.
 */
public final class TransactionsSource {
    public volatile Object initial = Collections.<Card, List<Transaction>>emptyMap();
    public final BehaviorSubject<Object> updates = BehaviorSubject.create();

    /** Takes a new snapshot: it becomes the latest and goes out to the subscribers. */
    public void publish(Map<Card, List<Transaction>> snapshot) {
        initial = snapshot;
        updates.onNext(snapshot);
    }
}
