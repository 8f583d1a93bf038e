package app.rxops;

import app.labels.LabelSupplier;
import app.tracking.CompletableTracker;
import app.tracking.TrackedCompletableObserver;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOperator;

/**
 * Operators that wrap an observer; kind picks the job. Kind 11: a tracked completable runs under the tracker's
 * TrackedCompletableObserver, which keeps its label pending until it completes, fails or is disposed.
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
        if (kind != 11) {
            throw new IllegalStateException("Unknown ObserverOperator kind " + kind);
        }
        return new TrackedCompletableObserver(tracker, label, downstream);
    }
}
