package errors;

import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Consumer;

/** Reports the errors of a screen's subscription to the screen's tracker; kind names the subscription. */
public final class TrackingErrorConsumer implements Consumer<Throwable> {
    public final EventTracker tracker;
    public final int kind;

    public TrackingErrorConsumer(EventTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        tracker.report(error);
    }
}
