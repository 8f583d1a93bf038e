package uiutils;

import app.diagnostics.TrackerProvider;

/** Small helpers for screens. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Records the named analytics event. */
    public static void track(TrackerProvider logger, String event) {
        logger.logEvent(event);
    }
}
