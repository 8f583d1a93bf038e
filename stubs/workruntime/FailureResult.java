// Stand-in for androidx.work's ListenableWorker.Result.failure() (work-runtime is not on the class path).
package workruntime;

/** The result of work that failed and is not to be retried. */
public final class FailureResult {
    @Override
    public String toString() {
        return "Failure";
    }
}
