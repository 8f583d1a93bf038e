package app.booking2;

import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs an error on the given logger: kind 7 of a controller's event stream, kind 26 of the add-card flow. */
public final class LoggingConsumer implements Consumer<Throwable> {
    public final EventTracker logger;
    public final int kind;

    public LoggingConsumer(EventTracker logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        logger.error(kind == 26 ? "Error on adding a card" : "Error in state stream", error);
    }
}
