package app.operations;

import com.google.firebase.messaging.q_2;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import app.registry.OperationResult;

/**
 * The card operations waiting for the server. store.b maps each card to its operations by key
 * (PendingOperation.keyFor); store.c publishes the card whose operations changed; changes publishes
 * each operation that changed.
 */
public final class OperationTracker {
    public final q_2 store = new q_2(null, new HashMap(), PublishSubject.create(), null);
    public final PublishSubject<PendingOperation> changes = PublishSubject.create();

    /** Files a new operation under its card in its current state. */
    public void add(PendingOperation operation) {
        Map byCard = (Map) store.b;
        Map operations = (Map) byCard.get(operation.card);
        if (operations == null) {
            operations = new HashMap();
            byCard.put(operation.card, operations);
        }
        operations.put(operation.keyFor(operation.state), operation);
        store.n(operation.card);
    }

    /** Takes the operation out of its card's list, as filed in its current state. */
    public void remove(PendingOperation operation) {
        Map operations = (Map) ((Map) store.b).get(operation.card);
        if (operations != null && operations.remove(operation.keyFor(operation.state)) != null) {
            store.n(operation.card);
        }
    }

    /** Marks the operation done with the server's result and tells the listeners. */
    public void complete(PendingOperation operation, OperationResult result) {
        Map operations = (Map) ((Map) store.b).get(operation.card);
        boolean filed = operations != null && operations.remove(operation.keyFor(operation.state)) != null;
        operation.state = 1;
        if (filed) {
            operations.put(operation.keyFor(operation.state), operation);
        }
        operation.result = result;
        notifyChanged(operation);
    }

    public void notifyChanged(PendingOperation operation) {
        changes.onNext(operation);
    }
}
