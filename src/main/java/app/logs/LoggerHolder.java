package app.logs;

import app.logging.EventTracker;

/** The logger of the error log store. */
public final class LoggerHolder {
    public static final EventTracker logger = EventTracker.forClass(LoggerHolder.class);

    private LoggerHolder() {
    }
}
