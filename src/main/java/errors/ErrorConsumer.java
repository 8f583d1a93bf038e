package errors;

import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs a stream's error on the screen's tracker; the kind tells which request failed (3 trip status, 4 tip change). */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final EventTracker tracker;
    public final int kind;

    public ErrorConsumer(EventTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 3:
                tracker.logFailure("Trip status request failed", error);
                break;
            case 4:
                tracker.logFailure("Tip change failed", error);
                break;
            default:
                tracker.error(error);
                break;
        }
    }
}
