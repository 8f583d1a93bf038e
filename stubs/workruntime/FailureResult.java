// Stand-in for androidx.work's ListenableWorker.Result.failure() (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package workruntime;

/** The result of work that failed and is not to be retried. */
public final class FailureResult {
    @Override
    public String toString() {
        return "Failure";
    }
}
