package verification;

import app.logging.EventTracker;

/** The log of phone verification. */
public final class VerificationLog {
    public static final EventTracker logger = EventTracker.forClass(VerificationLog.class);

    private VerificationLog() {
    }
}
