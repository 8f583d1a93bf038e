package app.util;

import app.labels.LabelSupplier;
import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error handlers of tracked work; kind picks the job. Kind 3: logs the failure of a tracked
 * completable under its label, then runs its done action.
 */
public final class TrackingErrorHandler implements Consumer<Throwable> {
    public final EventTracker tracker;
    public final LabelSupplier label;
    public final Action onDone;
    public final int kind;

    public TrackingErrorHandler(EventTracker tracker, LabelSupplier label, Action onDone, int kind) {
        this.tracker = tracker;
        this.label = label;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) throws Throwable {
        if (kind != 3) {
            throw new IllegalStateException("Unknown TrackingErrorHandler kind " + kind);
        }
        tracker.error("Tracked {} failed.", label.get(), error);
        onDone.run();
    }
}
