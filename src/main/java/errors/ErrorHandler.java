/*
 * Logs a stream's error by kind: kind 4 to a class-wide tracker, kind 18 to its owner's logger,
 * the owner being a ScreenController.
 */
package errors;

import app.logging.EventTracker;
import app.signup.ScreenController;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumers. Kind 4 logs a failed location lookup; kind 18 reports a stop search error to the
 * owning screen's tracker.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    /**
     * Shared by all instances, so kind 4 needs no owner.
     */
    public static final EventTracker LOG = EventTracker.forClass(ErrorHandler.class);

    public final Object owner;
    public final int kind;

    /**
     * Leaves owner null, which fits kind 4 only, as kind 18 reads its owner's logger.
     */
    public ErrorHandler(int kind) {
        this(null, kind);
    }

    public ErrorHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 4:
                LOG.logError("Location lookup failed", error);
                return;
            case 18:
                ((ScreenController) owner).logger.logError("Stop search failed", error);
                return;
            // Any other kind throws from accept, not from the constructor.
            default:
                throw new IllegalArgumentException("ErrorHandler: unknown kind " + kind);
        }
    }
}
