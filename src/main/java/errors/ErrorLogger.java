package errors;

import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs the errors of a subscription that has nothing else to do with them; kind names the subscription in the log. */
public final class ErrorLogger implements Consumer<Throwable> {
    private static final EventTracker LOG = EventTracker.forClass(ErrorLogger.class);

    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        LOG.error("Subscription {} failed.", kind, error);
    }
}
