package sources;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.model.Card;

import io.reactivex.rxjava3.subjects.PublishSubject;

import transactions.Transaction;

/**
 * The passenger's wallet transactions as last loaded, by card (a Map of app.model.Card to its list
 * of transactions.Transaction): initial is the latest snapshot, updates every later one.
 */
public final class TransactionsSource {
    public volatile Object initial = Collections.<Card, List<Transaction>>emptyMap();
    public final PublishSubject<Object> updates = PublishSubject.create();

    /** Takes a new snapshot: it becomes the latest and goes out to the subscribers. */
    public void publish(Map<Card, List<Transaction>> snapshot) {
        initial = snapshot;
        updates.onNext(snapshot);
    }
}
