package retry;

import android.os.Handler;

import app.connectivity.ConnectionTask;

/**
 * Retries the server connection after an error: once per reset, 5 s after the first error that
 * follows it (app.connectivity.ConnectionTask kind 2 does the posting). A reset also clears the
 * router's pending screen and dismisses the dialog of the screen shown.
 */
public final class RetryScheduler {
    /** The handler the retry is posted on. */
    public final Handler handler;
    /** Reconnects; posted with a 5 s delay. */
    public final Runnable retryRunnable;
    /** The router of the activity shown (a passengerrouting.PassengerActivityRouter). */
    public final Object router;
    /** Whether the next error may post a retry; set by a reset, cleared once a retry is posted. */
    public boolean pending;
    /** The connection listener that drives this scheduler. */
    public final ConnectionTask listener = new ConnectionTask(this, 2);

    public RetryScheduler(Handler handler, Runnable retryRunnable, Object router) {
        this.handler = handler;
        this.retryRunnable = retryRunnable;
        this.router = router;
    }
}
