package app.flow;

import app.tracking.CompletableTracker;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Actions of the tracked flows; kind picks the job. Kind 29: a tracked completable is done (completed,
 * failed or disposed), so its subscription leaves the tracker's set without being disposed again.
 */
public final class FlowAction implements Action {
    public final int kind;
    public final CompletableTracker tracker;
    public final AtomicReference<Object> tracked;

    public FlowAction(int kind, CompletableTracker tracker, AtomicReference tracked) {
        this.kind = kind;
        this.tracker = tracker;
        this.tracked = tracked;
    }

    @Override
    public void run() {
        if (kind != 29) {
            throw new IllegalStateException("Unknown FlowAction kind " + kind);
        }
        Object disposable = tracked.get();
        if (disposable instanceof Disposable) {
            tracker.disposables.delete((Disposable) disposable);
        }
    }
}
