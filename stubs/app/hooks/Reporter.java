// Stand-in for the Facebook SDK's periodic reporter: the executor and the task it runs every 500 ms; without the SDK
// there is nothing to report.
package app.hooks;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Runs the SDK's periodic report check. */
public final class Reporter {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable task = () -> { };

    private Reporter() {
    }
}
