// Stand-in for a library controller whose scheduled refresh workers.TaskRunnable kind 23 runs.
package refresh;

/** Refreshes on request; scheduled is true while a refresh is waiting to run. */
public abstract class RefreshController {
    public boolean scheduled;

    public abstract void refresh();
}
