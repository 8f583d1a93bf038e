// Stand-in for androidx.work's ConstraintTrackingWorker (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code): the step that
// hands the delegate worker's result on to the tracking worker.
package workers;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ResultFuture;
import workruntime.RetryResult;

/** Kind 0: once the delegate's future is done, completes the worker's future with its result, or with a retry
 * when the constraints became unmet meanwhile. */
public final class DelegateResultRunnable implements Runnable {
    private final int kind;
    private final ConstraintTrackingWorker worker;
    private final ResultFuture innerFuture;

    public DelegateResultRunnable(int kind, ConstraintTrackingWorker worker, ResultFuture innerFuture) {
        this.kind = kind;
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("DelegateResultRunnable: unknown kind " + kind);
        }
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(new RetryResult());
            } else {
                worker.future.set(innerFuture.value);
            }
        }
    }
}
