// Stand-in for a library background task that workers.TaskRunnable kind 13 cancels.
package loaders;

/** A background task that can be cancelled, interrupting it if it runs when mayInterruptIfRunning. */
public interface CancellableTask {
    boolean cancel(boolean mayInterruptIfRunning);
}
