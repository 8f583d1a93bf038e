package controls;

import io.reactivex.rxjava3.core.Completable;

/** What the booking map screen's controls call on their host. */
public interface ControlCallbacks {
    /** Redraws the route, markers and labels. */
    void activate();

    void onReset();

    /** Reloads the trips. */
    Completable getCompletableState();

    /** Loads the trips once, on first subscription; later subscribers get the same result. */
    Completable createDeferredCompletable();

    /** Closes the booking state. */
    void flushPending();

    /** Closes the booking state when the selection is done, else redraws. */
    void checkAndFlush();
}
