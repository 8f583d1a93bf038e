/*
 * Applies the outcome of a pending operation to the tracker that the dispatcher's OperationStore
 * supplies, fetching the tracker from its provider on each use. Kind 0 handles a finished result;
 * any other kind marks the operation with state 2 and files it under its card.
 */
package app.dispatch5;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import app.model.Card;
import app.registry.OperationResult;
import app.operations.OperationTracker;
import app.operations.PendingOperation;
import app.repository.OperationStore;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Dispatcher dispatcher;
    public final PendingOperation operation;

    public ResultConsumer(Dispatcher dispatcher, PendingOperation pendingOperation, int i) {
        this.kind = i;
        this.dispatcher = dispatcher;
        this.operation = pendingOperation;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OperationResult result = (OperationResult) obj;
                OperationStore store = (OperationStore) this.dispatcher.repository;
                OperationTracker tracker = (OperationTracker) store.trackerProvider.get();
                PendingOperation pending = this.operation;
                tracker.remove(pending);
                ((OperationTracker) store.trackerProvider.get()).complete(pending, result);
                return;
            default:
                PendingOperation failed = this.operation;
                // State 2 is set before the operation is stored under keyFor(2); the per-card map
                // must already exist for the card, or get(card) returns null and the put fails.
                failed.state = 2;
                OperationTracker failedTracker = (OperationTracker) ((OperationStore) this.dispatcher.repository).trackerProvider.get();
                com.google.firebase.messaging.q_2 registry = failedTracker.store;
                Map byCard = (Map) registry.b;
                Card card = failed.card;
                // Registry and listeners are notified only when an earlier entry under the same
                // key was replaced; a first-time insert stores the operation without notice.
                if (((Map) byCard.get(card)).put(failed.keyFor(2), failed) != null) {
                    registry.n(card);
                    failedTracker.notifyChanged(failed);
                }
                return;
        }
    }
}
