package app.signup;

import app.logging.EventTracker;

/** Reports a case the code does not expect to the logs, with the stack that led to it. */
public final class DebugLog {
    private static final EventTracker LOG = EventTracker.forClass(DebugLog.class);

    private DebugLog() {
    }

    public static void report(String message) {
        LOG.error(new IllegalStateException(message));
    }
}
