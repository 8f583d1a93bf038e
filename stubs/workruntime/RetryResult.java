// Stand-in for androidx.work's ListenableWorker.Result.retry() (work-runtime is not on the class path).
package workruntime;

/** The result of work that is to be run again later. */
public final class RetryResult {
    @Override
    public String toString() {
        return "Retry";
    }
}
