package captcha;

import android.os.SystemClock;

import app.logging.EventTracker;

/** One running timing; stop logs how long it took and how it ended. */
public final class Trace {
    private static final EventTracker logger = EventTracker.forClass(Trace.class);
    public final String name;
    public final long startedAt = SystemClock.elapsedRealtime();

    public Trace(String name) {
        this.name = name;
    }

    public void stop(boolean success) {
        logger.debug(name + (success ? " succeeded in " : " failed in ") + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
