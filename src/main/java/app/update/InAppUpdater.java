package app.update;

import app.logging.EventTracker;

/** Runs Play's in-app update; failures other than the expected ones are logged. */
public final class InAppUpdater {
    public final EventTracker logger = EventTracker.forClass(InAppUpdater.class);
}
