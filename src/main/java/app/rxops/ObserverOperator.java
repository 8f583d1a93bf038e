/*
 * Records a label in the tracker's pending map for each subscription to a Completable while it
 * runs. apply wraps each downstream observer in a PendingObserver. Its onSubscribe puts the label
 * keyed by that wrapper, and completion, error or dispose remove the entry. Only kind 11 is
 * handled; any other kind throws.
 */
package app.rxops;

import app.labels.LabelSupplier;
import app.tracking.CompletableTracker;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOperator;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Operators that wrap an observer; kind picks the job. Kind 11: while a tracked completable runs,
 * its label stays in the tracker's pending map (keyed by the observer), removed when it completes,
 * fails or is disposed.
 */
public final class ObserverOperator implements CompletableOperator {
    public final int kind;
    public final CompletableTracker tracker;
    public final LabelSupplier label;

    public ObserverOperator(int kind, CompletableTracker tracker, LabelSupplier label) {
        this.kind = kind;
        this.tracker = tracker;
        this.label = label;
    }

    @Override
    public CompletableObserver apply(CompletableObserver downstream) {
        // The kind is checked only when the operator is applied, so a wrong kind fails at
        // subscribe time, not at construction.
        if (kind != 11) {
            throw new IllegalStateException("Unknown ObserverOperator kind " + kind);
        }
        return new PendingObserver(downstream);
    }

    final class PendingObserver implements CompletableObserver, Disposable {
        final CompletableObserver downstream;
        Disposable upstream;

        PendingObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // The label is read anew on each subscription. The entry is put before downstream sees
            // the subscription, so a dispose it makes at once still finds the entry to remove.
            tracker.pending.put(this, label.get());
            // Hands on this wrapper rather than d, so a downstream dispose runs through dispose
            // below and clears the pending entry.
            downstream.onSubscribe(this);
        }

        @Override
        public void onComplete() {
            tracker.pending.remove(this);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            tracker.pending.remove(this);
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            tracker.pending.remove(this);
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
