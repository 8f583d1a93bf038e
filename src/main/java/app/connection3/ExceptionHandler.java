package app.connection3;

import app.logging.EventTracker;

/** Handles the exceptions of the connection jobs; what fails while handling one is logged. */
public final class ExceptionHandler {
    public final EventTracker logger = EventTracker.forClass(ExceptionHandler.class);
}
