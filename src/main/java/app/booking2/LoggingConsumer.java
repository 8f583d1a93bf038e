package app.booking2;

import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 7: logs an error of a controller's event stream on the given logger. */
public final class LoggingConsumer implements Consumer<Throwable> {
    public final EventTracker logger;
    public final int kind;

    public LoggingConsumer(EventTracker logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        logger.error("Error in state stream", error);
    }
}
