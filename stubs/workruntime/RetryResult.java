// Stand-in for androidx.work's ListenableWorker.Result.retry() (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package workruntime;

/** The result of work that is to be run again later. */
public final class RetryResult {
    @Override
    public String toString() {
        return "Retry";
    }
}
