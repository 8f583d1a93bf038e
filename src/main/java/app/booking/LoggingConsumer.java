/*
 * Writes every error it receives to one shared tracker at error level, under a fixed message.
 */
package app.booking;

import app.logging.EventTracker;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 1 logs an order submission that failed to be recorded. */
public final class LoggingConsumer implements Consumer<Throwable> {
    /**
     * A single tracker is shared by all instances and is created when the class loads.
     */
    private static final EventTracker LOG = EventTracker.forClass(LoggingConsumer.class);
    private final int kind;

    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        LOG.error("Error on saving submitted order: {}", error);
    }
}
